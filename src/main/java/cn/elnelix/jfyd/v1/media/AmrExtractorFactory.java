/*
 * Implements ExoPlayer's ExtractorsFactory for AMR input only, taking its extractor array from the
 * library's AMR factory.
 */
package cn.elnelix.jfyd.v1.media;

import android.net.Uri;

import cn.elnelix.jfyd.v1.media.ExtractorFactoryHelper;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

/**
 * Creates only the extractors of AmrExtractor.FACTORY.
 */
public final class AmrExtractorFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        // The library factory is asked on each call; this class keeps no state or cache between
        // calls.
        return AmrExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Unlike the no-argument method, this overload does not call AmrExtractor.FACTORY itself
        // but returns whatever ExtractorFactoryHelper builds from this factory, the Uri and the
        // raw Map.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }
}
