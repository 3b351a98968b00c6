package ads;

import android.app.Activity;

import i3.a_2;

/**
 * Drops the shown interstitial once it is closed, so it is not shown twice.
 */
public final class AdCallback implements a_2.ContentCallback {

    public final Activity activity;

    public AdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        AdHolder.interstitialAd = null;
    }
}
