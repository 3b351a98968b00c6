package i2;

import com.android.billingclient.api.b_2;

/**
 * Stand-in for the billing library's result delivery (see README): tells the client's
 * purchases-updated listener how a launch ended, with no purchases.
 */
public final class u_2 implements Runnable {

    public final b_2 client;
    public final c_2 result;

    public u_2(b_2 client, int which, c_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.f.a(result, null);
    }
}
