package app.core;

/**
 * Names the executor a request runs on.
 */
public final class ExecutorHolder {

  /** Runs each task at once on the calling thread. */
  public static final java.util.concurrent.Executor DEFAULT = Runnable::run;

  public final java.util.concurrent.Executor executor;

  public ExecutorHolder(java.util.concurrent.Executor executor) {
    this.executor = executor;
  }

  public java.util.concurrent.Executor getExecutor() {
    return executor;
  }
}
