package app.core;

import android.util.Log;

/**
 * Logging for the library pieces.
 */
public final class AppLog {

  private AppLog() {
  }

  public static void warn(String tag, String message) {
    Log.w(tag, message);
  }
}
