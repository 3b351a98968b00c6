package app.core;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs one load: once its client connects, the load's result is the kept request; a failed
 * connection fails it.
 */
public final class LoadCoordinator implements LoadClient.ConnectionCallbacks, LoadClient.FailureListener {

  public final Context context;
  public final Looper looper;
  public final ScheduledExecutorService scheduler;
  public final FutureResult future = new FutureResult();
  public boolean started;
  public LoadRequest request;
  public LoadClient client;

  public LoadCoordinator(Context context, Looper looper, ScheduledExecutorService scheduler) {
    this.context = context;
    this.looper = looper;
    this.scheduler = scheduler;
  }

  @Override
  public void onConnected() {
    future.set(request);
  }

  @Override
  public void onConnectionFailed(Throwable cause) {
    future.setException(cause);
  }

  /** Ends the connection once the load is over. */
  public void disconnect() {
    synchronized (this) {
      if (client != null) {
        client.disconnect();
      }
    }
  }
}
