/*
 * Gives ExoPlayer an ExtractorsFactory for WavExtractor. The no-argument method builds the array
 * itself, and the overload taking a URI and response headers passes this factory and both
 * arguments to ExtractorFactoryHelper.
 */
package cn.elnelix.jfyd.v1.wav;

import android.net.Uri;

import cn.elnelix.jfyd.v1.media.ExtractorFactoryHelper;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

import java.util.List;
import java.util.Map;

/** Creates {@link WavExtractor} instances. */
public final class WavExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // Builds a new one-element array and a new extractor on every call, so no extractor is shared
    // between inputs.
    return new Extractor[] {new WavExtractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    return ExtractorFactoryHelper.createExtractors(this, uri, responseHeaders);
  }
}
