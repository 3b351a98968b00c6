package app.core;

/**
 * The configuration values the loads read.
 */
public final class ConfigFlags {

  /** How long a load may take, in milliseconds (a Long). */
  public static final ConfigFlag TIMEOUT_MILLIS = new ConfigFlag("timeout_millis");

  private ConfigFlags() {
  }
}
