package app.util;

import app.core.LoadCoordinator;

/**
 * A step run after a load; kind 4 disconnects the load's coordinator.
 */
public final class TaskRunnable implements Runnable {

  public static final int DISCONNECT = 4;

  public final int kind;
  public final Object target;

  public TaskRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    if (kind == DISCONNECT) {
      ((LoadCoordinator) target).disconnect();
    }
  }
}
