package app.core;

import android.os.IInterface;

/**
 * A signal generator reached over a binder.
 */
public interface SignalGenerator extends IInterface {
}
