/*
 * Copies the builder's fields when it is built, so later assignments to the builder do not reach
 * it.
 */
package app.core;

/**
 * A track's format, as built.
 */
public final class Format {

  public final String sampleMimeType;
  public final Metadata metadata;

  public Format(FormatBuilder builder) {
    this.sampleMimeType = builder.sampleMimeType;
    this.metadata = builder.metadata;
  }
}
