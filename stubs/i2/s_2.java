package i2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's buy intent request (see README). With no billing service on
 * this host the answer carries "service disconnected" and no buy intent.
 */
public final class s_2 implements Callable<Bundle> {

    public final b_2 client;
    public final SkuDetails sku;
    public final String skuType;

    public s_2(b_2 client, SkuDetails sku, String skuType, int which) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", m_2.i.a);
        bundle.putString("DEBUG_MESSAGE", m_2.i.b);
        return bundle;
    }
}
