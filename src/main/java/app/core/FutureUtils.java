/*
 * Races a source result against a scheduled timeout. Whichever completes the returned result first
 * wins, because FutureResult ignores later completions.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Helpers over FutureResult.
 */
public final class FutureUtils {

  private FutureUtils() {
  }

  /** A result that follows source, or fails with TimeoutException when source takes too long. */
  public static FutureResult withTimeout(FutureResult source, long timeout, TimeUnit unit,
      ScheduledExecutorService scheduler) {
    FutureResult result = new FutureResult();
    ScheduledFuture<?> timer = scheduler.schedule(
        () -> result.setException(new TimeoutException("Timed out after " + timeout + " " + unit)), timeout, unit);
    // Runs on the thread that completes source. The timeout does not cancel source itself.
    source.addListener(() -> {
      timer.cancel(false);
      try {
        result.set(source.get());
      } catch (Exception e) {
        // An ExecutionException is unwrapped to its cause. A CancellationException has no cause,
        // so it passes on unchanged.
        result.setException(e.getCause() != null ? e.getCause() : e);
      }
    }, ExecutorHolder.DEFAULT);
    return result;
  }
}
