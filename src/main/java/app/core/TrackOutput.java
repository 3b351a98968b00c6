package app.core;

/**
 * Receives one track's format and sample bytes.
 */
public interface TrackOutput {

  void format(Format format);

  void sampleData(ParsableByteArray data, int length);
}
