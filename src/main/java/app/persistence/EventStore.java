package app.persistence;

import app.encoding.Format;

/**
 * Where events are kept.
 */
public final class EventStore {

  /** The encoding of payloads stored without one. */
  public static final Format DEFAULT_FORMAT = new Format("proto");

  /** Turns a query's input into its result. */
  public interface Transform {
    Object apply(Object input);
  }

  private EventStore() {
  }
}
