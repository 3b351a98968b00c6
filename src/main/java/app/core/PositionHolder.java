package app.core;

/**
 * Where an extractor asks to continue reading from.
 */
public final class PositionHolder {

  public long position;
}
