package i2;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/**
 * Stand-in for the billing library's buy intent request with extra parameters (see README). With
 * no billing service on this host the answer carries "service disconnected" and no buy intent.
 */
public final class z_2 implements Callable<Bundle> {

    public final com.android.billingclient.api.b_2 client;
    public final int apiVersion;
    public final SkuDetails sku;
    public final String skuType;
    public final b_2 params;
    public final Bundle extraParams;

    public z_2(com.android.billingclient.api.b_2 client, int apiVersion, SkuDetails sku, String skuType, i2.b_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return new s_2(client, sku, skuType, 0).call();
    }
}
