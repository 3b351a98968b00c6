package app.sync;

/**
 * Guards sections of work.
 */
public final class SyncGuard {

  private SyncGuard() {
  }

  /** A section of work. */
  public interface Section {
    Object call();
  }
}
