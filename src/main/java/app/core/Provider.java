package app.core;

/**
 * Supplies an object.
 */
public interface Provider {
  Object get();
}
