package app.core;

/**
 * Input for extractors over the bytes of a whole stream, read from a start position on. Peeking
 * looks ahead of the read position without consuming; peekBufferPosition is how far it looked.
 */
public class ExtractorInput implements DataReader {

  public final byte[] data;
  /** Position of the next byte to read. */
  public long position;
  /** Bytes peeked beyond position. */
  public int peekBufferPosition;
  /** Length of the stream. */
  public final long length;

  public ExtractorInput(byte[] data, long position) {
    this.data = data;
    this.position = position;
    this.length = data.length;
  }

  @Override
  public int read(byte[] target, int offset, int length) {
    int available = (int) Math.min(length, this.length - position);
    if (available <= 0) {
      return length == 0 ? 0 : -1;
    }
    System.arraycopy(data, (int) position, target, offset, available);
    position += available;
    peekBufferPosition = Math.max(0, peekBufferPosition - available);
    return available;
  }

  /**
   * Reads exactly length bytes. At the end of input it returns false when allowEndOfInput and
   * nothing was read, and otherwise throws.
   */
  public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
    if (!checkAvailable(position, length, allowEndOfInput)) {
      return false;
    }
    read(target, offset, length);
    return true;
  }

  public void skipFully(int length) {
    checkAvailable(position, length, false);
    position += length;
    peekBufferPosition = Math.max(0, peekBufferPosition - length);
  }

  /** Peeks exactly length bytes after those already peeked; end of input as in readFully. */
  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
    long from = position + peekBufferPosition;
    if (!checkAvailable(from, length, allowEndOfInput)) {
      return false;
    }
    System.arraycopy(data, (int) from, target, offset, length);
    peekBufferPosition += length;
    return true;
  }

  /** Moves the peek position on by length bytes; end of input as in readFully. */
  public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
    if (!checkAvailable(position + peekBufferPosition, length, allowEndOfInput)) {
      return false;
    }
    peekBufferPosition += length;
    return true;
  }

  private boolean checkAvailable(long from, int length, boolean allowEndOfInput) {
    if (from + length <= this.length) {
      return true;
    }
    if (allowEndOfInput && from >= this.length) {
      return false;
    }
    throw new IllegalStateException("End of input at " + from + " reading " + length + " bytes");
  }
}
