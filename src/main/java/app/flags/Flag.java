package app.flags;

/**
 * A flag and its value.
 */
public final class Flag {

  /** The value read at one moment. */
  public static final class Value {
    private final Object value;

    Value(Object value) {
      this.value = value;
    }

    public Object value() {
      return value;
    }
  }

  private final Object value;

  public Flag(Object defaultValue) {
    this.value = defaultValue;
  }

  public Value get() {
    return new Value(value);
  }
}
