package androidx.room;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.db.IInvalidationCallback;
import app.db.InvalidationServiceStub;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the binder of Room's multi-instance invalidation service, under the name the
 * library pieces use (see README). Clients register a callback under a database name and get an
 * id; a broadcast from one client reaches the other clients of the same name.
 */
public class MultiInstanceInvalidationService$b extends InvalidationServiceStub {

  /** The service's state: r holds the callbacks with their client ids, q each id's name. */
  public static final class Host {
    public int maxClientId;
    public final Map<Integer, String> q = new HashMap<>();
    public final RemoteCallbackList<IInvalidationCallback> r = new RemoteCallbackList<>();
  }

  public final Host this$0 = new Host();

  /** Returns the new client's id, or 0 when name is null or the callback can't be kept. */
  public int registerCallback(IInvalidationCallback callback, String name) {
    if (name == null) {
      return 0;
    }
    synchronized (this$0.r) {
      int clientId = ++this$0.maxClientId;
      if (this$0.r.register(callback, clientId)) {
        this$0.q.put(clientId, name);
        return clientId;
      }
      this$0.maxClientId--;
      return 0;
    }
  }

  /** Tells every other client with the same name that these tables changed. */
  public void broadcastInvalidation(int clientId, String[] tables) {
    synchronized (this$0.r) {
      String name = this$0.q.get(clientId);
      if (name == null) {
        return;
      }
      int count = this$0.r.beginBroadcast();
      try {
        for (int i = 0; i < count; i++) {
          int targetId = (Integer) this$0.r.getBroadcastCookie(i);
          if (targetId != clientId && name.equals(this$0.q.get(targetId))) {
            try {
              this$0.r.getBroadcastItem(i).onInvalidation(tables);
            } catch (RemoteException e) {
              // A client that died is dropped by the callback list.
            }
          }
        }
      } finally {
        this$0.r.finishBroadcast();
      }
    }
  }
}
