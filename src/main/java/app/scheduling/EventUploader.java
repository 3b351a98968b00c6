package app.scheduling;

/**
 * Uploads events and records the metrics of what it could not.
 */
public final class EventUploader {

  public final MetricsStore metricsStore;

  public EventUploader(MetricsStore metricsStore) {
    this.metricsStore = metricsStore;
  }
}
