package app.core;

import java.util.function.Function;

/**
 * Owns the cache of loads and the source that does the loading, given by the owner's creator.
 */
public final class TaskOwner {

  public final ResultCache cache = new ResultCache();
  public final Function<RequestHolder, Object> source;

  public TaskOwner(Function<RequestHolder, Object> source) {
    this.source = source;
  }
}
