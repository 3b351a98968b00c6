package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * The connection of a load to its service; tells its callbacks when it connects.
 */
public final class LoadClient {

  /** Told when the client connects. */
  public interface ConnectionCallbacks {
    void onConnected();
  }

  /** Told when a connection fails. */
  public interface FailureListener {
    void onConnectionFailed(Throwable cause);
  }

  public final Context context;
  public final Looper looper;
  public final ConnectionCallbacks callbacks;
  public final FailureListener failureListener;
  public boolean connected;

  public LoadClient(Context context, Looper looper, ConnectionCallbacks callbacks, FailureListener failureListener) {
    this.context = context;
    this.looper = looper;
    this.callbacks = callbacks;
    this.failureListener = failureListener;
  }

  public void connect() {
    if (!connected) {
      connected = true;
      callbacks.onConnected();
    }
  }

  public void disconnect() {
    connected = false;
  }
}
