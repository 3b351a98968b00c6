package o4;

import android.os.Bundle;

/**
 * Stand-in for an analytics SDK task (see README): logs an event with its origin and parameters.
 */
public class w1_2 implements Runnable {

  public final h2_2 service;
  public final String origin;
  public final String name;
  public final Bundle params;

  public w1_2(h2_2 service, String origin, String name, Bundle params) {
    this.service = service;
    this.origin = origin;
    this.name = name;
    this.params = params;
  }

  @Override
  public void run() {
    service.events.add(new Object[] {origin, name, params});
  }
}
