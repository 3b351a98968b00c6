package app.core;

import app.client.Request;

/**
 * A host's handler of requests, given by the host's owner.
 */
public interface HostCallbacks {
  void onRequest(Request request);
}
