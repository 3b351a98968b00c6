package config;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a crypto library type (see README): the registered flags, none here.
 */
public final class FlagRegistry {

  public static final List<Object> FLAGS = Collections.emptyList();

  private FlagRegistry() {
  }
}
