/*
 * Tallies dropped-event counts in a nested map, by reason and then by log source.
 */
package app.scheduling;

import app.events.DroppedEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts dropped events by reason and log source.
 */
public final class MetricsStore {

  public final Map<DroppedEvent.Reason, Map<String, Long>> dropped = new HashMap<>();

  public synchronized void recordDropped(long count, DroppedEvent.Reason reason, String logSource) {
    // Adds to any earlier count: 3 then 2 for one reason and source leaves 5.
    dropped.computeIfAbsent(reason, r -> new HashMap<>()).merge(logSource, count, Long::sum);
  }
}
