package app.core;

import app.client.Request;

/**
 * Told of each request.
 */
public abstract class ForwardingListenerBase {
  public abstract void onRequest(Request request);
}
