/*
 * Sends every request through one shared Dispatcher, which broadcasts it inside the app's own
 * package.
 */
package app.util;

import android.content.Context;

/**
 * Sends requests from a context.
 */
public final class ContextUtils {

  public static final Dispatcher DISPATCHER = new Dispatcher();

  public static void sendRequest(Context context, String source, String value) {
    DISPATCHER.dispatch(context, source, value);
  }
}
