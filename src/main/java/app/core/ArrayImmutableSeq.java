/*
 * A read-only list over the first size slots of an array; get checks the index against size, not
 * against the array's length.
 */
package app.core;

/**
 * An ImmutableSeq over an array.
 */
public final class ArrayImmutableSeq extends ImmutableSeq {

  public static final ArrayImmutableSeq EMPTY = new ArrayImmutableSeq(new Object[0], 0);

  public final Object[] items;
  public final int size;

  public ArrayImmutableSeq(Object[] items, int size) {
    this.items = items;
    this.size = size;
  }

  @Override
  public Object get(int index) {
    // With an items array of length 4 and a size of 2, get(2) throws even though the slot exists.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index: " + index + ", size: " + size);
    }
    return items[index];
  }

  @Override
  public int size() {
    return size;
  }
}
