/*
 * A binder interface with one call: a wrapped context and a SignalRequest in, a SignalGenerator
 * out.
 */
package app.core;

import android.os.IInterface;

import app.wrapper.IObjectWrapper;

/**
 * Creates signal generators.
 */
public interface SignalGeneratorCreator extends IInterface {
  SignalGenerator createSignalGenerator(IObjectWrapper context, SignalRequest request);
}
