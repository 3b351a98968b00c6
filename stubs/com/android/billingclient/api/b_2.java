package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i2.c_2;
import i2.g_2;
import i2.l_2;
import i2.m_2;
import i2.q_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the billing library's client (Play Billing is not rebuilt here; see README). It
 * keeps the state the app reads and runs the app's billing tasks, but no store exists on this host:
 * a connection finds no billing service, so the client never becomes ready and nothing is bought.
 */
public class b_2 {

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent to the store. */
    public String b = "4.0.0";
    /** Main-thread handler that results are posted on. */
    public final Handler c;
    /** Holder of the purchases-updated receiver. */
    public final q_2 d;
    public final Context e;
    /** Told of purchase updates and launch results. */
    public final g_2 f;
    /** The service connection, once a bind was tried. */
    public l_2 g;
    /** Feature flags the store reports once connected; all false while there is no store. */
    public boolean h, j, k, m, n, o, p;

    private ExecutorService executor;

    public b_2(boolean enablePendingPurchases, Context context, g_2 listener) {
        this.e = context.getApplicationContext();
        this.c = new Handler(Looper.getMainLooper());
        this.f = listener;
        this.p = enablePendingPurchases;
        this.d = new q_2(this.e, listener);
    }

    /** True only when connected to a billing service. */
    public boolean a() {
        return a == 2 && g != null;
    }

    /** The handler of the calling thread, or the main one. */
    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** The result that matches the connection state. */
    public c_2 c() {
        return a == 0 || a == 3 ? m_2.i : m_2.j;
    }

    /** Runs the task in the background; onTimeout runs on the handler if it takes too long. */
    public Future d(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        final Future future = executor.submit(callable);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }
}
