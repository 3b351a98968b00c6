/*
 * Adapts r3_2 onto the h2_2 held in service. Each void method and each String getter builds an o4
 * object from the service and its own arguments and passes it to service.b. The methods d, e, b
 * and i instead return the results of service.f, g, d and c directly.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import o4.d1_2;
import o4.e1_2;
import o4.h2_2;
import o4.j1_2;
import o4.k1_2;
import o4.m1_2;
import o4.n1_2;
import o4.p0_2;
import o4.p1_2;
import o4.q1_2;
import o4.w1_2;

import t4.r3_2;

public final class AnalyticsSessionBridge implements r3_2 {
    public final h2_2 service;

    @Override
    public final void k0(String n) {
        service.b(new k1_2(service, n));
    }
    @Override
    public final void h(Bundle b) {
        service.b(new d1_2(service, b));
    }
    @Override
    public final void l(String o, String n, Bundle b) {
        service.b(new w1_2(service, o, n, b));
    }
    @Override
    public final void c(String o, String n, Bundle b) {
        service.b(new e1_2(service, o, n, b));
    }
    @Override
    public final List d(String n, String o) {
        return service.f(n, o);
    }
    @Override
    public final Map e(String n, String o, boolean s) {
        return service.g(n, o, s);
    }
    @Override
    public final String k() {
        // Each String getter creates a fresh p0_2, puts it in the object handed to service.b, then
        // returns result.m0. f passes 50L where k, j and g pass 500L.
        p0_2 result = new p0_2();
        service.b(new m1_2(service, result));
        return result.m0(500L);
    }
    @Override
    public final String j() {
        p0_2 result = new p0_2();
        service.b(new p1_2(service, result));
        return result.m0(500L);
    }
    @Override
    public final String f() {
        p0_2 result = new p0_2();
        service.b(new n1_2(service, result));
        return result.m0(50L);
    }
    @Override
    public final String g() {
        p0_2 result = new p0_2();
        service.b(new q1_2(service, result));
        return result.m0(500L);
    }
    @Override
    public final long b() {
        return service.d();
    }
    @Override
    public final int i(String a) {
        return service.c(a);
    }
    @Override
    public final void a(String n) {
        service.b(new j1_2(service, n));
    }

    /**
     * The service passed here is the class's only state; every method reads it and none reassigns
     * it.
     */
    public AnalyticsSessionBridge(h2_2 s) {
         this.service = s;
    }
}
