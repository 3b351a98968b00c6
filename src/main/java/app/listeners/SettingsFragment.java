package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import feedback.FeedbackClickListener;
import privacy.PrivacyPolicyClickListener;

public class SettingsFragment extends androidx.preference.b_2
{

    @Override
    public final void h0(String rootKey)
    {

        final androidx.preference.e_2 preferenceManager = this.j0;
        if (preferenceManager == null) {

            // j0 is only set once super.onCreate has run, so this method cannot run earlier.
            throw new RuntimeException("This should be called after super.onCreate.");
        }

        final Context context = a0();
        // e stays true only while the XML is inflated and attached, and the editor d, if present,
        // is applied before it is cleared.
        preferenceManager.e = true;
        final h1.f_2 inflater = new h1.f_2(context, preferenceManager);
        final XmlResourceParser xml = context.getResources().getXml(task.notes.notespin.notepad.notas.primechaniya.R.xml.preferences);
        PreferenceGroup inflated;

        try {
            inflated = inflater.c(xml);
        }
        finally {
            // The parser is closed even when inflation throws.
            xml.close();
        }

        final PreferenceScreen inflatedScreen = (PreferenceScreen) inflated;
        Preference root = inflatedScreen;
        root.m(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {

            editor.apply();
        }

        preferenceManager.e = false;
        // A null rootKey uses the whole screen. Any other key must name a nested PreferenceScreen,
        // or this throws.
        if (rootKey != null) {

            root = inflatedScreen.z(rootKey);
            if (!(root instanceof PreferenceScreen)) {

                throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
            }
        }

        final PreferenceScreen rootScreen = (PreferenceScreen) root;
        final androidx.preference.e_2 manager = this.j0;
        final PreferenceGroup current = manager.g;
        boolean changed = false;
        // The old screen gets p() before it is replaced. Setting the same screen again changes
        // nothing and queues nothing.
        if (rootScreen != current) {
            if (current != null) {

                current.p();
            }
            manager.g = rootScreen;
            changed = true;
        }

        if (changed && rootScreen != null) {
            l0 = true;
            // Message 1 is sent only if m0 is set and it is not already queued, so repeated
            // changes add no duplicate messages.
            if (m0 && !o0.hasMessages(1)) {

                o0.obtainMessage(1).sendToTarget();
            }
        }

        // All four keys must exist in the inflated XML, because their results are used without
        // checks.
        final Preference feedbackPreference = a("feedback");
        a("fontsize").H = 1;
        final Preference privacyPolicyPreference = a("privacy_policy");
        final Preference rateUsPreference = a("rateus");
        privacyPolicyPreference.t = new PrivacyPolicyClickListener(this);
        feedbackPreference.t = new FeedbackClickListener(this);
        rateUsPreference.t = new RateUsClickListener(this);
    }
}
