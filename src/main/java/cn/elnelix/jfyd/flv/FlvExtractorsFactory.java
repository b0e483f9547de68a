package cn.elnelix.jfyd.flv;

import android.net.Uri;

import cn.elnelix.jfyd.v1.media.ExtractorFactoryHelper;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import java.util.List;
import java.util.Map;

/**
 * 创建flv解析器
 */
public final class FlvExtractorsFactory implements ExtractorsFactory {
    /**
     * 调用ExoPlayer的createExtractors()
     *
     * @return Extractor...
     */
    @Override
    public final Extractor[] createExtractors() {
        // The no-argument overload returns whatever FlvExtractor.FACTORY yields, with no wrapping or
        // filtering here.
        return FlvExtractor.FACTORY.createExtractors();
    }

    /**
     * 调用ExoPlayer的createExtractors(uri, responseHeaders)
     *
     * @param uri uri
     * @param responseHeaders 响应请求头
     * @return Extractor...
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The uri and header overload goes through the shared helper with this factory, so both
        // overloads stay tied to the same FLV factory.
        return ExtractorFactoryHelper.createExtractors(this, uri, responseHeaders);
    }
}
