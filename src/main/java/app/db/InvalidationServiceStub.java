/*
 * Service-side binder for multi-instance invalidation. onTransact reads each incoming call and
 * hands it to the concrete service subclass, which it casts itself to. Code 1 registers a client
 * callback under a name and replies with its client id. Code 2 unregisters a callback and removes
 * its id. Code 3 passes an int and table names to broadcastInvalidation. The descriptor query
 * replies with the interface name, and all other codes go to Binder.
 */
package app.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class InvalidationServiceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays null when the caller passes no binder; registration and unregistration then go
        // ahead with null.
        IInvalidationCallback callback = null;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    // 1598968902 is the interface descriptor query
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                    return true;
                }
                // Code 3 writes nothing to reply, not even writeNoException.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int readInt = data.readInt();
                String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationService$b) this).broadcastInvalidation(readInt, tables);
                return true;
            }
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // Same unwrapping as for code 1: a binder local to this process is used directly, and
            // any other is wrapped in a Proxy.
            IBinder binder = data.readStrongBinder();
            if (binder != null) {
                IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                if (local != null && local instanceof IInvalidationCallback) {
                    callback = (IInvalidationCallback) local;
                } else {
                    callback = new IInvalidationCallback.InvalidationCallbackStub.Proxy(binder);
                }
            }
            int readInt = data.readInt();
            MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
            // The callback list and the id map change under the same lock, so a reader holding
            // that lock never sees one changed without the other.
            synchronized (service.this$0.r) {
                service.this$0.r.unregister(callback);
                service.this$0.q.remove(Integer.valueOf(readInt));
            }
            reply.writeNoException();
            return true;
        }
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        // Code 1 unwraps the binder to a local IInvalidationCallback when it is in-process, and
        // otherwise to a Proxy that transacts across processes.
        IBinder binder = data.readStrongBinder();
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (local != null && local instanceof IInvalidationCallback) {
                callback = (IInvalidationCallback) local;
            } else {
                callback = new IInvalidationCallback.InvalidationCallbackStub.Proxy(binder);
            }
        }
        String name = data.readString();
        // The id goes back after writeNoException, which is the order the caller reads the reply
        // in.
        int clientId = ((MultiInstanceInvalidationService$b) this).registerCallback(callback, name);
        reply.writeNoException();
        reply.writeInt(clientId);
        return true;
    }

    public InvalidationServiceStub() {
        // Registers this object under the descriptor, so queryLocalInterface in the same process
        // returns it.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }
}
