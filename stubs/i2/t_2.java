package i2;

import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's product details query (see README). With no billing service
 * on this host it answers "service disconnected" with no details.
 */
public final class t_2 implements Callable<Void> {

    public final b_2 client;
    public final String skuType;
    public final ArrayList skus;
    public final h_2 listener;

    public t_2(b_2 client, String skuType, ArrayList skus, h_2 listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.c.post(() -> listener.a(m_2.i, null));
        return null;
    }
}
