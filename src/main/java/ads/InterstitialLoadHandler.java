package ads;

import i3.a_2;

/**
 * Keeps a loaded interstitial in AdHolder, and clears it when a load fails.
 */
public final class InterstitialLoadHandler implements a_2.LoadCallback {

    @Override
    public void onAdLoaded(a_2 ad) {
        AdHolder.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdHolder.interstitialAd = null;
    }
}
