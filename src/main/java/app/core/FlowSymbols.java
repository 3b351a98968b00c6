package app.core;

import app.internal.Marker;

/**
 * Markers the flows store in place of values.
 */
public final class FlowSymbols {

  /** Stands for a null value. */
  public static final Marker NULL = new Marker("NULL");

  private FlowSymbols() {
  }
}
