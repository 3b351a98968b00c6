package app.core;

/**
 * Holds the callbacks that requests are passed to.
 */
public final class Host {

  public Object callbacks;

  public Host(HostCallbacks callbacks) {
    this.callbacks = callbacks;
  }
}
