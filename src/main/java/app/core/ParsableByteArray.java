package app.core;

import java.nio.charset.StandardCharsets;

/**
 * A byte array read from a position up to a limit, big-endian.
 */
public final class ParsableByteArray {

  public byte[] data;
  public int position;
  public int limit;

  public ParsableByteArray(int limit) {
    this.data = new byte[limit];
    this.limit = limit;
  }

  /** Starts over with limit bytes, keeping the array when it is large enough. */
  public void reset(int limit) {
    if (data.length < limit) {
      data = new byte[limit];
    }
    this.limit = limit;
    this.position = 0;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int bytesLeft() {
    return limit - position;
  }

  public void skipBytes(int count) {
    position += count;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  public int readUnsignedShort() {
    return (readUnsignedByte() << 8) | readUnsignedByte();
  }

  public int readUnsignedInt24() {
    return (readUnsignedShort() << 8) | readUnsignedByte();
  }

  public long readUnsignedInt() {
    return ((long) readUnsignedShort() << 16) | readUnsignedShort();
  }

  /** Reads a 28-bit size stored as four bytes of seven bits each, as ID3 tags do. */
  public int readSynchSafeInt() {
    return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
  }

  /** Reads UTF-8 up to a NUL byte or the limit; null when nothing is left. */
  public String readString() {
    if (bytesLeft() == 0) {
      return null;
    }
    int end = position;
    while (end < limit && data[end] != 0) {
      end++;
    }
    String value = new String(data, position, end - position, StandardCharsets.UTF_8);
    position = end < limit ? end + 1 : end;
    return value;
  }
}
