/*
 * On a settings preference tap, reads the policy address from the app's string resources and opens
 * it with ACTION_VIEW, handing it to whatever app handles that URI.
 */
package privacy;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import app.listeners.SettingsFragment;

import task.notes.notespin.notepad.notas.primechaniya.R;

/**
 * Opens the privacy policy page in a browser.
 */
public final class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settings;

    public PrivacyPolicyClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String url = this.settings.getString(R.string.privacy_policy_url);
        this.settings.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Returning true marks the click as handled.
        return true;
    }
}
