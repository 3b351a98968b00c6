package app.core;

/**
 * A test on one value.
 */
public interface Predicate {
  boolean test(Object value);
}
