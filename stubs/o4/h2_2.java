package o4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the analytics SDK's measurement service (see README): an in-memory service. Queued
 * tasks run one at a time on its own thread; reads answer from what the tasks wrote.
 */
public class h2_2 {

  public static final int MAX_USER_PROPERTIES = 25;

  private final ExecutorService worker = Executors.newSingleThreadExecutor();
  private final AtomicLong eventIds = new AtomicLong();

  public final List<Object[]> events = new CopyOnWriteArrayList<>();
  public final List<Bundle> conditionalProperties = new CopyOnWriteArrayList<>();
  public final Set<String> exposedAdUnits = ConcurrentHashMap.newKeySet();
  public final Map<String, Object> userProperties = new ConcurrentHashMap<>();
  public volatile String screenName;
  public volatile String screenClass;
  public volatile String gmpAppId;
  public volatile String appInstanceId;

  /** Queues a task. */
  public void b(Runnable task) {
    worker.execute(task);
  }

  /** A new event id. */
  public long d() {
    return eventIds.incrementAndGet();
  }

  public int c(String origin) {
    return MAX_USER_PROPERTIES;
  }

  /** The conditional properties with that name (all when null) and origin (any when null). */
  public List<Bundle> f(String name, String origin) {
    List<Bundle> found = new ArrayList<>();
    for (Bundle property : conditionalProperties) {
      if ((name == null || name.equals(property.getString("name")))
          && (origin == null || origin.equals(property.getString("origin")))) {
        found.add(property);
      }
    }
    return found;
  }

  /** The user properties; names starting with "_" are internal and left out unless asked for. */
  public Map<String, Object> g(String name, String origin, boolean includeInternal) {
    Map<String, Object> found = new ConcurrentHashMap<>();
    for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
      if ((includeInternal || !entry.getKey().startsWith("_")) && (name == null || name.equals(entry.getKey()))) {
        found.put(entry.getKey(), entry.getValue());
      }
    }
    return found;
  }
}
