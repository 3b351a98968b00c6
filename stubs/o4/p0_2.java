package o4;

/**
 * Stand-in for the analytics SDK's result holder (see README): set once by a task, waited for by
 * the caller.
 */
public class p0_2 {

  private String value;
  private boolean set;

  public synchronized void a(String value) {
    this.value = value;
    this.set = true;
    notifyAll();
  }

  /** Waits up to timeoutMs for the value; null when none came in time. */
  public synchronized String m0(long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    try {
      while (!set) {
        long left = end - System.currentTimeMillis();
        if (left <= 0) {
          return null;
        }
        wait(left);
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return null;
    }
    return value;
  }
}
