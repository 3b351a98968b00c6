/*
 * One process-wide list; single calls on it are synchronized, but iterating it needs a lock on the
 * list.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The collected stats entries.
 */
public final class StatsRegistry {

  public static final List<Object> entries = Collections.synchronizedList(new ArrayList<>());

  private StatsRegistry() {
  }
}
