package app.core;

/**
 * Applies itself to a configuration target.
 */
public interface Configurable {
  void configure(Object config);
}
