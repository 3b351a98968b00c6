package o4;

import android.os.Bundle;

/**
 * Stand-in for an analytics SDK task (see README): keeps a conditional user property.
 */
public class d1_2 implements Runnable {

  public final h2_2 service;
  public final Bundle property;

  public d1_2(h2_2 service, Bundle property) {
    this.service = service;
    this.property = property;
  }

  @Override
  public void run() {
    service.conditionalProperties.add(property);
  }
}
