package app.core;

/**
 * Constants of the event parameters.
 */
public final class EventConstants {

  /** The code of a first-line parameter block. */
  public static final int CODE = 1;

  private EventConstants() {
  }
}
