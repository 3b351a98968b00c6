package app.core;

/**
 * Starts or joins work and returns its result.
 */
public interface FutureSupplier {
  FutureResult call();
}
