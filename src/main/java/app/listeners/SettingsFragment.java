/*
 * Builds the settings screen from the preferences XML resource and wires its feedback, privacy
 * policy and rate-us entries to their click listeners, each of which receives this fragment.
 */
package app.listeners;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import feedback.FeedbackClickListener;
import privacy.PrivacyPolicyClickListener;

public class SettingsFragment extends PreferenceFragmentCompat
{

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {

        // Inflation must come first: findPreference below searches the hierarchy this call
        // installs and would return null before it.
        setPreferencesFromResource(task.notes.notespin.notepad.notas.primechaniya.R.xml.preferences, rootKey);

        // The three keys looked up here must exist in the inflated XML, because their results are
        // used without checks.
        final Preference feedbackPreference = findPreference("feedback");
        final Preference privacyPolicyPreference = findPreference("privacy_policy");
        final Preference rateUsPreference = findPreference("rateus");
        privacyPolicyPreference.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
        feedbackPreference.setOnPreferenceClickListener(new FeedbackClickListener(this));
        rateUsPreference.setOnPreferenceClickListener(new RateUsClickListener(this));
    }
}
