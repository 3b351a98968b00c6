package app.config;

import app.core.ConfigFlag;
import app.core.ConfigFlags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The configuration values in force, starting from their defaults.
 */
public final class ConfigRegistry {

  public static final ConfigRegistry INSTANCE = new ConfigRegistry();

  public final Map<ConfigFlag, Object> flags = new ConcurrentHashMap<>();

  private ConfigRegistry() {
    flags.put(ConfigFlags.TIMEOUT_MILLIS, 10000L);
  }
}
