package cn.elnelix.jfyd.v1.media;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * The URI-aware extractor creation shared by the app's extractor factories: the URI and the
 * response headers don't change the choice, so it is the factory's plain list.
 */
public final class ExtractorFactoryHelper {

    private ExtractorFactoryHelper() {
    }

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }
}
