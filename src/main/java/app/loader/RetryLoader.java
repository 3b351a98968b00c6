package app.loader;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs a load on an executor, trying it again when it throws, up to maxAttempts tries in all; the
 * last failure is the load's failure.
 */
public final class RetryLoader {

  public final Executor executor;
  public final int maxAttempts;
  public final Callable<Object> attempt;

  public RetryLoader(Executor executor, int maxAttempts, Callable<Object> attempt) {
    this.executor = executor;
    this.maxAttempts = maxAttempts;
    this.attempt = attempt;
  }

  public Future<Object> load() {
    FutureTask<Object> task = new FutureTask<>(() -> {
      Exception failure = null;
      for (int i = 0; i < maxAttempts; i++) {
        try {
          return attempt.call();
        } catch (Exception e) {
          failure = e;
        }
      }
      throw failure;
    });
    executor.execute(task);
    return task;
  }
}
