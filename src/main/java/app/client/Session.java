package app.client;

/**
 * A session that is open until finished.
 */
public class Session {

  public volatile boolean finished;

  public void finish() {
    finished = true;
  }
}
