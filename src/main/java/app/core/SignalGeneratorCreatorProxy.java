/*
 * Binder proxy for creating signal generators. createSignalGenerator writes two parcelables and an
 * int, sends transaction 2, then turns the returned binder into a SignalGenerator.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.wrapper.IObjectWrapper;

public final class SignalGeneratorCreatorProxy extends BaseProxy implements SignalGeneratorCreator {

	public SignalGeneratorCreatorProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
	}

	@Override
	public final SignalGenerator createSignalGenerator(IObjectWrapper context, SignalRequest request) {
		Parcel parcel = obtainParcel();
		ParcelUtils.writeParcelable(parcel, context);
		ParcelUtils.writeParcelable(parcel, request);
		parcel.writeInt(232400000);
		Parcel reply = transactAndReadException(parcel, 2);
		IBinder binder = reply.readStrongBinder();
		SignalGenerator signalGenerator = null;
		// A null binder in the reply makes the method return null.
		if (binder != null) {
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
			// A binder that lives in this process returns its local object, which is used
			// directly; a remote binder is wrapped in a new SignalGeneratorProxy.
			if ((localInterface instanceof SignalGenerator)) {
				signalGenerator = (SignalGenerator) localInterface;
			} else {
				signalGenerator = new SignalGeneratorProxy(binder);
			}
		}
		reply.recycle();
		return signalGenerator;
	}
}
