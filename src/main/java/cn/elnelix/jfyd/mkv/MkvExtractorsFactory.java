package cn.elnelix.jfyd.mkv;

import android.net.Uri;

import cn.elnelix.jfyd.v1.media.ExtractorFactoryHelper;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.List;
import java.util.Map;

/**
 * 创建mkv解析器
 */
public final class MkvExtractorsFactory implements ExtractorsFactory {
    /**
     * 调用ExoPlayer的createExtractors()
     *
     * @return Extractor...
     */
    @Override
    public final Extractor[] createExtractors() {
        // The no-argument overload returns whatever MatroskaExtractor.FACTORY yields, unchanged.
        return MatroskaExtractor.FACTORY.createExtractors();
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
        // The uri and header overload goes through the shared helper with this factory, keeping
        // both overloads tied to the Matroska factory.
        return ExtractorFactoryHelper.createExtractors(this, uri, responseHeaders);
    }
}
