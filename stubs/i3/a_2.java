package i3;

import android.app.Activity;

import y2.e_2;

/**
 * Stand-in for the ad SDK's interstitial ad (not rebuilt here). No ad network exists on this host,
 * so every load reports "no fill" and no ad is ever handed out.
 */
public abstract class a_2 {

    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Told how a load ended. */
    public interface LoadCallback {
        void onAdLoaded(a_2 ad);

        void onAdFailedToLoad(int errorCode);
    }

    /** Told when a shown ad is closed. */
    public interface ContentCallback {
        void onAdDismissed();
    }

    /** Loads an interstitial for the unit; here it always ends in no fill. */
    public static void c(Activity activity, String adUnitId, e_2 request, LoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(ERROR_CODE_NO_FILL);
    }

    /** Shows the ad over the activity. */
    public abstract void f(Activity activity);

    /** Sets the callback told when the shown ad closes. */
    public abstract void d(ContentCallback callback);
}
