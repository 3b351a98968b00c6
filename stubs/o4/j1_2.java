package o4;

/**
 * Stand-in for an analytics SDK task (see README): marks the ad unit's exposure as ended.
 */
public class j1_2 implements Runnable {

  public final h2_2 service;
  public final String adUnitId;

  public j1_2(h2_2 service, String adUnitId) {
    this.service = service;
    this.adUnitId = adUnitId;
  }

  @Override
  public void run() {
    service.exposedAdUnits.remove(adUnitId);
  }
}
