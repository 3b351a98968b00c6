package app.core;

/**
 * What a load asks the service for.
 */
public final class LoadRequest {

  public final String query;

  public LoadRequest(String query) {
    this.query = query;
  }
}
