package app.core;

/**
 * Told at each tick of a PeriodicRunnable.
 */
public interface Tickable {
  void tick();
}
