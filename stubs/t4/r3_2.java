package t4;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's bridge interface (see README): the calls a session bridge
 * passes on to the measurement service.
 */
public interface r3_2 {
  void k0(String adUnitId);

  void h(Bundle conditionalProperty);

  void l(String origin, String name, Bundle params);

  void c(String origin, String name, Bundle params);

  List d(String name, String origin);

  Map e(String name, String origin, boolean includeInternal);

  String k();

  String j();

  String f();

  String g();

  long b();

  int i(String origin);

  void a(String adUnitId);
}
