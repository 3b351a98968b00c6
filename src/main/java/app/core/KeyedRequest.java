/*
 * A key whose request and config match by identity and whose extra matches by equals. Two keys
 * over distinct holders with equal contents are different keys.
 */
package app.core;

import java.util.Objects;

/**
 * The cache key of a load: the request and the configuration it runs under.
 */
public final class KeyedRequest {

  public final RequestHolder request;
  public final ConfigHolder config;
  public final Object extra;

  public KeyedRequest(RequestHolder request, ConfigHolder config, Object extra) {
    this.request = request;
    this.config = config;
    this.extra = extra;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof KeyedRequest)) {
      return false;
    }
    KeyedRequest key = (KeyedRequest) other;
    return request == key.request && config == key.config && Objects.equals(extra, key.extra);
  }

  @Override
  public int hashCode() {
    // Identity hashes keep hashCode consistent with the identity comparison in equals.
    return Objects.hash(System.identityHashCode(request), System.identityHashCode(config), extra);
  }
}
