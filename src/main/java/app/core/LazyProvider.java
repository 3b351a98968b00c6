package app.core;

/**
 * Asks its source once, on the first get, and keeps the answer.
 */
public final class LazyProvider implements Provider {

  public final Provider source;
  private volatile Object value;

  public LazyProvider(Provider source) {
    this.source = source;
  }

  @Override
  public Object get() {
    Object result = value;
    if (result == null) {
      synchronized (this) {
        if (value == null) {
          value = source.get();
        }
        result = value;
      }
    }
    return result;
  }
}
