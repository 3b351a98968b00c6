package app.core;

import java.io.IOException;

/**
 * Reads a container format from an input and writes its tracks to an output.
 */
public interface Extractor {

  /** Returns whether the input looks like this extractor's format; only peeks. */
  boolean sniff(ExtractorInput input);

  /** Reads some input: 0 to continue, 1 when seekPosition holds a new position, -1 at the end. */
  int read(DataReader input, PositionHolder seekPosition) throws IOException;

  void init(ExtractorOutput output);

  void seek(long position, long timeUs);
}
