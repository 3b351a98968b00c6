/*
 * Opens the app's store listing when the rate-us preference is tapped, first through a market:
 * link and, if no activity can handle that, through the https store page.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public final class RateUsClickListener implements Preference.OnPreferenceClickListener
{

    /**
     * Host fragment whose activity starts the intents; getActivity must be non-null when a click
     * arrives, as it is used unchecked.
     */
    public final SettingsFragment settings;

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {

        try {
            this.settings.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.settings.getActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app: open the store page in a browser instead.
            this.settings.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.settings.getActivity().getPackageName())));
        }
        // Returning true reports the click as handled.
        return true;
    }

   public RateUsClickListener(SettingsFragment settings)
    {

       this.settings = settings;
   }
}
