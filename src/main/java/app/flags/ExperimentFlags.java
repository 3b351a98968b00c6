package app.flags;

/**
 * Flags of the stats experiments.
 */
public final class ExperimentFlags {

  /** How many stats entries are kept. */
  public static final Flag statsLimit = new Flag(100L);

  private ExperimentFlags() {
  }
}
