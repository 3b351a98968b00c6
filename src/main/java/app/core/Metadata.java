package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * Metadata entries with the time they apply from.
 */
public final class Metadata {

  public final long presentationTimeUs;
  public final List<MetadataEntry> entries;

  public Metadata(long presentationTimeUs, MetadataEntry... entries) {
    this.presentationTimeUs = presentationTimeUs;
    this.entries = Arrays.asList(entries);
  }
}
