package cn.elnelix.jfyd.v1.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

/** Default metadata entry behaviour: nothing to populate, no wrapped format or bytes. */
public final class MetadataEntryHelper {

  /**
   * Does nothing; the builder is left exactly as passed in.
   */
  public static void populateMetadata(
      Metadata.Entry entry, MediaMetadata.Builder builder) {}

  /**
   * Always returns null without reading the entry.
   */
  @Nullable
  public static Format toFormat(Metadata.Entry entry) {
    return null;
  }

  /**
   * Always null, like toFormat, so callers must treat the payload as absent.
   */
  @Nullable
  public static byte[] getPayload(Metadata.Entry entry) {
    return null;
  }
}
