package app.client;

/**
 * A request and the payload it carries.
 */
public class Request {

  public final Object payload;

  public Request(Object payload) {
    this.payload = payload;
  }
}
