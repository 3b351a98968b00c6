package app.events;

/**
 * Why events were dropped.
 */
public final class DroppedEvent {

  public enum Reason { INVALID_PAYLOD }

  private DroppedEvent() {
  }
}
