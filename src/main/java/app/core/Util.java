/*
 * Holds the SDK level, read once when the class loads, and null-safe equality via Objects.equals.
 */
package app.core;

import android.os.Build;

import java.util.Objects;

/**
 * Small shared helpers.
 */
public final class Util {

  public static final int SDK_INT = Build.VERSION.SDK_INT;

  private Util() {
  }

  public static boolean areEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
