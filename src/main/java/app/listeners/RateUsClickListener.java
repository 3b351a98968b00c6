package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

public final class RateUsClickListener implements Preference.d_2
{

    public final SettingsFragment settings;

    @Override
    public final void a(Preference preference)
    {

        this.settings.o().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.settings.o().getPackageName())));
    }

   public RateUsClickListener(SettingsFragment settings)
    {

       this.settings = settings;
   }
}
