package app.results;

import app.core.BaseHolder;

/**
 * Checks the results of loads.
 */
public final class CallResults {

  private CallResults() {
  }

  /** Throws when the load gave no value. */
  public static void check(BaseHolder holder) {
    if (holder == null || holder.value == null) {
      throw new IllegalStateException("The load gave no result");
    }
  }
}
