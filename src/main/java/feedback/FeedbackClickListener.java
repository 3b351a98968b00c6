/*
 * Answers a settings preference tap by asking the system for a mail app, with the subject preset
 * to Feedback.
 */
package feedback;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import app.listeners.SettingsFragment;

/**
 * Opens an e-mail composer for feedback on the app.
 */
public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment settings;

    public FeedbackClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps and leaves the
        // recipient to the user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        this.settings.getActivity().startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
}
