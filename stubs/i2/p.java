package i2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the billing library's purchases-updated receiver (see README). It passes the
 * broadcast's response code on; the store's purchase list is not rebuilt, so it hands on none.
 */
public final class p extends BroadcastReceiver {

    /** Whether it is registered. */
    public boolean b;
    public final q_2 c;
    public final g_2 listener;

    public p(q_2 owner, g_2 listener) {
        this.c = owner;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        c_2 result = new c_2();
        result.a = p4.a_2.a(intent.getExtras(), "BillingBroadcastManager");
        result.b = p4.a_2.d(intent.getExtras(), "BillingBroadcastManager");
        listener.a(result, null);
    }
}
