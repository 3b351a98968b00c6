package o4;

/**
 * Stand-in for an analytics SDK task (see README): answers the app instance id into the holder.
 */
public class q1_2 implements Runnable {

  public final h2_2 service;
  public final p0_2 result;

  public q1_2(h2_2 service, p0_2 result) {
    this.service = service;
    this.result = result;
  }

  @Override
  public void run() {
    result.a(service.appInstanceId);
  }
}
