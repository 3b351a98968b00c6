package app.core;

/**
 * Names a configuration value.
 */
public final class ConfigFlag {

  public final String name;

  public ConfigFlag(String name) {
    this.name = name;
  }
}
