/*
 * Launches MainActivity as the launcher would and drives it through its options menu. It checks
 * that each menu item swaps the fragment in android.R.id.content and that a restart cycle notifies
 * stickyListener. It also checks that the new-note item starts NewNoteActivity with the expected
 * bundle. The shared database is closed after each test.
 */
package com.misano.notesin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.listeners.SettingsFragment;

import com.misano.notesin.fragment.MainFragment;
import com.misano.notesin.fragment.NewNotesFragment;
import com.misano.notesin.fragment.PurchaseFragment;
import com.misano.notesin.fragment.TaskFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void close() {
        TestSupport.closeDatabase();
    }

    @Test
    public void launcherShowsNotesAndReachesEveryScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The launcher screen starts on MainFragment before any menu item is chosen.
        assertTrue(current(activity) instanceof MainFragment);

        // Items and expected fragments are paired by index. Ending on MENU_NOTES also checks the
        // way back to the starting screen.
        int[] items = {MainActivity.MENU_TASKS, MainActivity.MENU_PREMIUM, MainActivity.MENU_SETTINGS, MainActivity.MENU_NOTES};
        Class<?>[] screens = {TaskFragment.class, PurchaseFragment.class, SettingsFragment.class, MainFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.onOptionsItemSelected(new RoboMenuItem(items[i]));
            // Fragment transactions are posted, so the looper is idled before checking which
            // fragment is current.
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i], current(activity).getClass());
            // A non-null view shows the fragment got as far as creating its layout, not just being
            // attached.
            assertNotNull(current(activity).getView());
        }

        List<Boolean> sticky = new ArrayList<>();
        activity.stickyListener = sticky::add;
        // One pause, stop, restart, start and resume cycle must call stickyListener exactly once,
        // with true.
        controller.pause().stop().restart().start().resume();
        assertEquals(List.of(true), sticky);

        activity.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_NEW_NOTE));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewNoteActivity.class.getName(), editor.getComponent().getClassName());
        // The editor intent carries its arguments in the updatenote bundle, with HOST set to new
        // for a new note.
        assertEquals("new", editor.getBundleExtra("updatenote").getString("HOST"));
        // Robolectric only records started activities, so the editor is built by hand from the
        // captured intent.
        NewNoteActivity newNote = Robolectric.buildActivity(NewNoteActivity.class, editor).setup().get();
        assertTrue(newNote.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof NewNotesFragment);
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
