package app.core;

/**
 * Carries a payload with the code it was wrapped under.
 */
public class BaseWrapper {

  public final Object payload;
  public final int code;

  public BaseWrapper(Object payload, int code) {
    this.payload = payload;
    this.code = code;
  }
}
