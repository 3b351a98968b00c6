/*
 * Starts on the notes list and swaps the whole content area between the notes, tasks, premium and
 * settings fragments from the options menu. It opens NewNoteActivity with an "updatenote" bundle,
 * either for a new note or for the note a notification names. Both onCreate and onNewIntent go
 * through openNoteFrom, so the notification path works whether or not the activity already exists.
 */
package com.misano.notesin;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.listeners.SettingsFragment;
import app.storage.StickyFlagSetter;

import com.misano.notesin.fragment.MainFragment;
import com.misano.notesin.fragment.PurchaseFragment;
import com.misano.notesin.fragment.TaskFragment;

/**
 * Launcher: shows the notes screen and, from the options menu, the tasks, premium and settings
 * screens and the editor for a new note.
 */
public class MainActivity extends AppCompatActivity {

    public static final int MENU_NOTES = 1;
    public static final int MENU_TASKS = 2;
    public static final int MENU_PREMIUM = 3;
    public static final int MENU_SETTINGS = 4;
    public static final int MENU_NEW_NOTE = 5;

    /** Set by TaskFragment when it attaches; told to reload when the app comes back. */
    public StickyFlagSetter stickyListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself, and adding MainFragment again would replace it.
        if (savedInstanceState == null) {
            show(new MainFragment());
        }
        openNoteFrom(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With the activity already running, the intent arrives here, and getIntent() still
        // returns the old one, so the new intent is passed in directly.
        openNoteFrom(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart follows onStop, so this fires when the activity returns from being fully
        // hidden, not on its first start.
        if (stickyListener != null) {
            stickyListener.setSticky(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected switches on the ids, not the positions, so this display order can
        // change freely.
        menu.add(Menu.NONE, MENU_NEW_NOTE, Menu.NONE, "New note");
        menu.add(Menu.NONE, MENU_NOTES, Menu.NONE, "Notes");
        menu.add(Menu.NONE, MENU_TASKS, Menu.NONE, "Tasks");
        menu.add(Menu.NONE, MENU_PREMIUM, Menu.NONE, "Premium");
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, "Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_NEW_NOTE:
                // The editor is given a bundle under "updatenote" whose HOST sets its mode: "new"
                // here, "update" with an id in openNoteFrom.
                Bundle bundle = new Bundle();
                bundle.putString("HOST", "new");
                startActivity(new Intent(this, NewNoteActivity.class).putExtra("updatenote", bundle));
                return true;
            case MENU_NOTES:
                show(new MainFragment());
                return true;
            case MENU_TASKS:
                show(new TaskFragment());
                return true;
            case MENU_PREMIUM:
                show(new PurchaseFragment());
                return true;
            case MENU_SETTINGS:
                show(new SettingsFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void show(Fragment fragment) {
        // Replacing android.R.id.content leaves only the newest screen shown; with no back stack
        // entry, Back leaves the activity instead of returning to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** A sticky note's notification starts this activity with HOST "notification" and the note id. */
    public void openNoteFrom(Intent intent) {
        // Both checks are needed: without an id the default 0 would be passed on as a note id, and
        // launcher intents fall through with nothing opened.
        if ("notification".equals(intent.getStringExtra("HOST")) && intent.hasExtra("id")) {
            Bundle bundle = new Bundle();
            bundle.putString("HOST", "update");
            bundle.putInt("id", intent.getIntExtra("id", 0));
            startActivity(new Intent(this, NewNoteActivity.class).putExtra("updatenote", bundle));
        }
    }
}
