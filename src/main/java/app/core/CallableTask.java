/*
 * Loads a request/config pair through the owner's cache with a RetryLoader, blocks until the
 * result arrives, passes it to CallResults.check and returns it.
 */
package app.core;

import java.util.concurrent.Callable;

import app.loader.RetryLoader;
import app.results.CallResults;

public final class CallableTask implements Callable {

  public final TaskOwner owner;
  public final RequestHolder request;
  public final ConfigHolder config;

  public CallableTask(TaskOwner taskOwner, RequestHolder requestHolder, ConfigHolder configHolder) {
    this.owner = taskOwner;
    this.request = requestHolder;
    this.config = configHolder;
  }

  @Override
  public Object call() {
    TaskOwner taskOwner = owner;
    RequestHolder requestHolder = request;
    ConfigHolder configHolder = config;
    // The loader runs on the executor of the request's source and gets a count of 3 and a
    // TaskCallback built from the same owner, request and config. Calling .result.get() blocks the
    // calling thread until the load finishes.
    BaseHolder baseHolder = (BaseHolder) taskOwner.cache.load(new KeyedRequest(requestHolder, configHolder, null), new RetryLoader(((ExecutorHolder) requestHolder.params.source).getExecutor(), 3, new TaskCallback(taskOwner, requestHolder, configHolder, 1))).result.get();
    CallResults.check(baseHolder);
    return baseHolder;
  }
}
