package app.services;

import app.util.ContextUtils;

/**
 * The shared helpers of the library.
 */
public final class ServiceRegistry {

  public static final ServiceRegistry INSTANCE = new ServiceRegistry();

  public final ContextUtils contextUtils = new ContextUtils();

  private ServiceRegistry() {
  }
}
