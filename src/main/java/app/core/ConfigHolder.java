package app.core;

/**
 * The configuration a request is loaded under.
 */
public final class ConfigHolder {

  public final Object config;

  public ConfigHolder(Object config) {
    this.config = config;
  }
}
