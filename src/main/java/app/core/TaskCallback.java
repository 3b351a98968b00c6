package app.core;

import java.util.concurrent.Callable;

/**
 * One attempt at a load: asks the owner's source for the request and holds the answer.
 */
public final class TaskCallback implements Callable<Object> {

  public final TaskOwner owner;
  public final RequestHolder request;
  public final ConfigHolder config;
  public final int kind;

  public TaskCallback(TaskOwner owner, RequestHolder request, ConfigHolder config, int kind) {
    this.owner = owner;
    this.request = request;
    this.config = config;
    this.kind = kind;
  }

  @Override
  public Object call() {
    return new BaseHolder(owner.source.apply(request));
  }
}
