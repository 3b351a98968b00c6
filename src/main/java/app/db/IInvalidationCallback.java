/*
 * Declares the binder interface through which table invalidations reach a client. Its Proxy sends
 * onInvalidation calls to a remote binder by writing the callback interface token and the table
 * names into a parcel and transacting code 1.
 */
package app.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;
    abstract class InvalidationCallbackStub extends Binder implements IInvalidationCallback {
        public static final int TRANSACTION_onInvalidation;

        static {
            TRANSACTION_onInvalidation = 0;
        }

        public static final class Proxy implements IInvalidationCallback {
            /**
             * The remote end of the callback, which asBinder returns.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidation(String[] tables) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(tables);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting, and no
                    // reply parcel is passed.
                    if (!this.remote.transact(1, obtain, null, 1)) {
                        int defaultCode = InvalidationCallbackStub.TRANSACTION_onInvalidation;
                    }
                } finally {
                    // The parcel comes from Parcel.obtain and is recycled even when transact
                    // throws.
                    obtain.recycle();
                }
            }
        }
    }
}
