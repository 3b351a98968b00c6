package app.core;

/**
 * Reads the part of an input that starts at startPosition, such as an embedded file.
 */
public final class InputReader implements DataReader {

  public final ExtractorInput input;
  public final long startPosition;

  public InputReader(ExtractorInput input, long startPosition) {
    this.input = input;
    this.startPosition = startPosition;
  }

  @Override
  public int read(byte[] target, int offset, int length) {
    return input.read(target, offset, length);
  }

  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
    return input.peekFully(target, offset, length, allowEndOfInput);
  }

  public void resetPeekPosition() {
    input.peekBufferPosition = 0;
  }
}
