package ads;

import i3.a_2;

/**
 * The interstitial loaded by the notes screen, waiting to be shown by the next screen; null when
 * there is none.
 */
public final class AdHolder {

    public static a_2 interstitialAd;

    private AdHolder() {
    }
}
