/*
 * Derives the cache key for a DataSpec: its explicit key when one is set, otherwise the URI
 * string, so keyless requests share cache entries by URI.
 */
package cn.elnelix.jfyd.cache;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

/**
 * 缓存用到的key
 */
public final class CacheKeys {
    static {
        // 读取默认的缓存key工厂
        CacheKeyFactory factory = CacheKeyFactory.DEFAULT;
    }

    /**
     * 用于内容key的dataSpec
     *
     * @param dataSpec dataSpec
     * @return dataSpec的key，没有时为uri字符串
     */
    public static String buildCacheKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
