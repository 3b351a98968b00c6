package app.core;

import java.util.AbstractList;

/**
 * A list that cannot be changed.
 */
public abstract class ImmutableSeq extends AbstractList<Object> {

  /** A list of the first count items. */
  public static ImmutableSeq fromArray(int count, Object[] items) {
    return count == 0 ? ArrayImmutableSeq.EMPTY : new ArrayImmutableSeq(items, count);
  }
}
