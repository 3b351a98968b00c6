package app.core;

/**
 * Collects the fields of a Format.
 */
public final class FormatBuilder {

  public String sampleMimeType;
  public Metadata metadata;
}
