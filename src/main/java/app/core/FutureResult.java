/*
 * A one-shot result. set, setException and cancel all go through complete, and only the first of
 * these calls takes effect. get blocks on a latch until then, and reports cancellation first, then
 * failure, then the value. Listeners added before completion are queued and run by the thread that
 * completes the result. Listeners added later run at once on the caller.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A result set once, by value or failure; listeners run when it is set.
 */
public final class FutureResult implements Future<Object> {

  private final CountDownLatch done = new CountDownLatch(1);
  private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
  private Object value;
  private Throwable failure;
  private boolean cancelled;

  public boolean set(Object value) {
    return complete(value, null, false);
  }

  public boolean setException(Throwable failure) {
    return complete(null, failure, false);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return complete(null, null, true);
  }

  /**
   * Under the lock, a second completion returns false and leaves the first result in place. The
   * listeners are copied and cleared, so each one runs exactly once.
   */
  private boolean complete(Object value, Throwable failure, boolean cancelled) {
    java.util.List<Runnable> toRun;
    synchronized (this) {
      if (isDone()) {
        return false;
      }
      this.value = value;
      this.failure = failure;
      this.cancelled = cancelled;
      // The fields are written before the latch opens, so a thread that returns from await sees
      // them.
      done.countDown();
      toRun = new java.util.ArrayList<>(listeners);
      listeners.clear();
    }
    // Listeners run outside the lock, so they do not hold up other threads calling addListener or
    // complete.
    for (Runnable listener : toRun) {
      listener.run();
    }
    return true;
  }

  /** Runs the listener on the executor once the result is set (at once if it already is). */
  public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
    Runnable task = () -> executor.execute(listener);
    synchronized (this) {
      if (!isDone()) {
        listeners.add(task);
        return;
      }
    }
    task.run();
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public boolean isDone() {
    return done.getCount() == 0;
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    done.await();
    return report();
  }

  @Override
  public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    if (!done.await(timeout, unit)) {
      throw new TimeoutException();
    }
    return report();
  }

  private Object report() throws ExecutionException {
    if (cancelled) {
      throw new CancellationException();
    }
    if (failure != null) {
      throw new ExecutionException(failure);
    }
    return value;
  }
}
