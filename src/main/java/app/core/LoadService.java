package app.core;

/**
 * The service side of loads: its coordinator.
 */
public final class LoadService {

  public final LoadCoordinator coordinator;

  public LoadService(LoadCoordinator coordinator) {
    this.coordinator = coordinator;
  }
}
