package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The calling side of a binder interface named by its descriptor.
 */
public class BaseProxy implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  public BaseProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  /** A parcel that starts with the interface token. */
  public Parcel obtainParcel() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  /** Sends the call, recycles data, and returns the reply after reading its exception header. */
  public Parcel transactAndReadException(Parcel data, int code) {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      reply.readException();
      return reply;
    } catch (RemoteException | RuntimeException e) {
      reply.recycle();
      throw new IllegalStateException(e);
    } finally {
      data.recycle();
    }
  }
}
