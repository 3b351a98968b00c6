package o4;

/**
 * Stand-in for an analytics SDK task (see README): answers the current screen class into the holder.
 */
public class p1_2 implements Runnable {

  public final h2_2 service;
  public final p0_2 result;

  public p1_2(h2_2 service, p0_2 result) {
    this.service = service;
    this.result = result;
  }

  @Override
  public void run() {
    result.a(service.screenClass);
  }
}
