package app.core;

import android.os.IBinder;

/**
 * The calling side of a remote signal generator.
 */
public final class SignalGeneratorProxy extends BaseProxy implements SignalGenerator {

  public SignalGeneratorProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
  }
}
