package i2;

import android.content.Context;

/**
 * Stand-in for the billing library's broadcast manager (see README): the context and the
 * purchases-updated receiver.
 */
public final class q_2 {

    public final Object q;
    public final Object r;

    public q_2(Context context, g_2 listener) {
        this.q = context;
        this.r = new p(this, listener);
    }
}
