package app.core;

/**
 * A request to load: where it runs (an ExecutorHolder as source) and what it asks for.
 */
public final class RequestHolder {

  /** The request's parameters. */
  public static final class Params {
    public final Object source;
    public final Object payload;

    public Params(Object source, Object payload) {
      this.source = source;
      this.payload = payload;
    }
  }

  public final Params params;

  public RequestHolder(Params params) {
    this.params = params;
  }
}
