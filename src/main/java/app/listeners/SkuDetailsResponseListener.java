/*
 * Receives the result of a SKU details query and, only when the response code is 0 and at least
 * one item came back, posts a PurchaseLaunchTask for the first item to the main thread; other
 * results are dropped.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.misano.notesin.fragment.PurchaseFragment;

import java.util.ArrayList;

public final class SkuDetailsResponseListener implements i2.h_2
{

    public final PurchaseFragment fragment;

    public SkuDetailsResponseListener(PurchaseFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void a(i2.c_2 billingResult, ArrayList list)
    {

        if (billingResult.a == 0 && list != null && !list.isEmpty()) {

            final SkuDetails skuDetails = (SkuDetails)list.get(0);
            new Handler(Looper.getMainLooper()).post(new PurchaseLaunchTask(this, skuDetails));
        }
    }
}
