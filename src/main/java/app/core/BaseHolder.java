package app.core;

/**
 * The result of a load.
 */
public final class BaseHolder {

  public final Object value;

  public BaseHolder(Object value) {
    this.value = value;
  }
}
