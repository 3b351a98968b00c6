package app.core;

/**
 * A source of bytes read in order.
 */
public interface DataReader {

  /** Reads up to length bytes into target; returns the count read, or -1 at the end. */
  int read(byte[] target, int offset, int length);
}
