package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a request as a broadcast: the source is the action and the value the "request" extra.
 */
public final class Dispatcher {

  public void dispatch(Context context, String source, String value) {
    context.sendBroadcast(new Intent(source).setPackage(context.getPackageName()).putExtra("request", value));
  }
}
