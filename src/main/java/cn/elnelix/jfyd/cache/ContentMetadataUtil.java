/*
 * Reads two values from ExoPlayer cache content metadata: the stored content length under exo_len,
 * and the stored redirect target under exo_redir, which it parses into a Uri.
 */
package cn.elnelix.jfyd.cache;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

/**
 * 缓存元数据助手类
 */
public final class ContentMetadataUtil {
    /**
     * 返回缓存元数据中记录的内容长度
     *
     * @param contentMetadata contentMetadata
     * @return 内容长度，未知时为-1
     */
    public static long getContentLength(ContentMetadata contentMetadata) {
        return contentMetadata.get("exo_len", -1L);
    }

    /**
     * 返回缓存元数据中记录的重定向目标
     *
     * @param contentMetadata contentMetadata
     * @return 重定向目标，没有时为null
     */
    @Nullable
    public static Uri getRedirectUri(ContentMetadata contentMetadata) {
        String s = contentMetadata.get("exo_redir", (String) null);
        // Only a stored string is parsed; an absent entry gives null rather than an empty Uri.
        if (s != null) {
            return Uri.parse(s);
        }
        return null;
    }
}
