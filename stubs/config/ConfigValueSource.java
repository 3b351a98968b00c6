package config;

/**
 * Stand-in for a crypto library type (see README): marks a source of configured values.
 */
public interface ConfigValueSource {
}
