/*
 * Builds MainActivity from the package's own launch intent through Robolectric and drains the main
 * looper so posted work has run. It then walks the window's decor view tree depth first, printing
 * one line per visible view. Each line gives the class's simple name and the id's resource entry
 * name. It adds text, hint, checked or selected state where the view type has one, and children
 * are indented two spaces further.
 */
package com.misano.notesin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the launcher activity as the system would and prints what its screen shows. Run it with
 * the README's start command; the default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling the main looper first runs the work the activity posted during setup, so the
        // printed tree shows its settled state.
        ShadowLooper.idleMainLooper();
        System.out.println("Screen of " + activity.getClass().getName() + " (" + activity.getTitle() + "):");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree, since children
        // are only visited further down.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids with no resource entry, such as ids generated at
            // runtime, so the raw number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" text=\"").append(text.getText()).append('"');
            // Only a non-null hint is printed, while text is always printed, even when it is
            // empty.
            if (text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        if (view instanceof CompoundButton) {
            line.append(" checked=").append(((CompoundButton) view).isChecked());
        }
        if (view instanceof AdapterView) {
            // With no selection the item prints as null.
            line.append(" selected=").append(((AdapterView<?>) view).getSelectedItem());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
