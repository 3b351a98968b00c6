package app.core;

import android.content.Context;

/**
 * The service built from its context, config, clock, executor and module.
 */
public final class AppService {

  public final Context context;
  public final Config config;
  public final Clock clock;
  public final Executor executor;
  public final Module module;

  public AppService(Context context, Config config, Clock clock, Executor executor, Module module) {
    this.context = context;
    this.config = config;
    this.clock = clock;
    this.executor = executor;
    this.module = module;
  }
}
