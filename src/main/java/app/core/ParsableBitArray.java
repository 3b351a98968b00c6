/*
 * Keeps a bit cursor; only readBits checks it against limit bytes, while setPosition and skipBits
 * move it unchecked.
 */
package app.core;

/**
 * Reads bit fields, most significant bit first, from the first limit bytes of an array.
 */
public final class ParsableBitArray {

  public final byte[] data;
  public final int limit;
  public int bitPosition;

  public ParsableBitArray(int limit, byte[] data) {
    this.limit = limit;
    this.data = data;
  }

  public void setPosition(int bitPosition) {
    this.bitPosition = bitPosition;
  }

  public void skipBits(int count) {
    bitPosition += count;
  }

  public int readBits(int count) {
    if (bitPosition + count > limit * 8) {
      throw new IllegalStateException("Reading past the end of the data");
    }
    int value = 0;
    for (int i = 0; i < count; i++, bitPosition++) {
      // Takes byte bitPosition/8, bit 7 minus bitPosition mod 8: from 0xB4 at position 0,
      // readBits(3) takes 1,0,1 and gives 5.
      value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
    }
    return value;
  }
}
