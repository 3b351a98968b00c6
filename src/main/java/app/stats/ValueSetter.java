package app.stats;

/**
 * Takes a value.
 */
public interface ValueSetter {
  void accept(Object value);
}
