/*
 * A null check that returns its argument, so callers can check and use it in one expression.
 */
package app.core;

/**
 * Argument checks.
 */
public final class Assertions {

  private Assertions() {
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }
}
