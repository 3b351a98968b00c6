package app.core;

/**
 * A stream that can only be read from its start.
 */
public final class UnseekableSeekMap {

  public final long durationUs;
  public final long startPosition;

  public UnseekableSeekMap(long durationUs, long startPosition) {
    this.durationUs = durationUs;
    this.startPosition = startPosition;
  }
}
