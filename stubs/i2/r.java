package i2;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's consume task (see README). With no billing service on this
 * host there is nothing to consume.
 */
public final class r implements Callable<Void> {

    public final b_2 client;
    public final d_2 params;
    public final e_2 listener;

    public r(b_2 client, d_2 params, e_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        return null;
    }
}
