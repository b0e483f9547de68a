/*
 * Gives ExoPlayer an ExtractorsFactory for Ac4Extractor. The no-argument method builds the array
 * itself, and the overload taking a URI and response headers passes this factory and both
 * arguments to ExtractorFactoryHelper.
 */
package cn.elnelix.jfyd.v1.extractor;

import android.net.Uri;

import cn.elnelix.jfyd.v1.media.ExtractorFactoryHelper;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

import java.util.List;
import java.util.Map;

/** Creates {@link Ac4Extractor} instances. */
public final class Ac4ExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // Builds a new one-element array and a new extractor on every call, so no extractor is shared
    // between inputs.
    return new Extractor[] {new Ac4Extractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    return ExtractorFactoryHelper.createExtractors(this, uri, responseHeaders);
  }
}
