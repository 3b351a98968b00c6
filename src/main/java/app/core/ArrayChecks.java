package app.core;

/**
 * Checks on arrays handed to ImmutableSeq.
 */
public final class ArrayChecks {

  private ArrayChecks() {
  }

  /** Throws when one of the first count items is null. */
  public static Object[] checkNotNull(int count, Object[] items) {
    for (int i = 0; i < count; i++) {
      if (items[i] == null) {
        throw new NullPointerException("at index " + i);
      }
    }
    return items;
  }
}
