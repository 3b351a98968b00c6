package app.core;

import app.loader.RetryLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Keeps one load per key: the first load of a key starts it, later ones share its result.
 */
public final class ResultCache {

  /** A started load. */
  public static final class Entry {
    public final Result result;

    Entry(Future<Object> future) {
      this.result = new Result(future);
    }
  }

  /** Waits for a load's value; a failed load throws its failure unchecked. */
  public static final class Result {
    private final Future<Object> future;

    Result(Future<Object> future) {
      this.future = future;
    }

    public Object get() {
      try {
        return future.get();
      } catch (ExecutionException e) {
        throw new IllegalStateException("The load failed", e.getCause());
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new IllegalStateException("Interrupted while loading", e);
      }
    }
  }

  public final Map<Object, Entry> entries = new ConcurrentHashMap<>();

  public Entry load(Object key, RetryLoader loader) {
    return entries.computeIfAbsent(key, k -> new Entry(loader.load()));
  }
}
