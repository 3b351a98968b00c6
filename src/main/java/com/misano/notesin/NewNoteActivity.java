/*
 * Puts the editor fragment in the content area only on a first start, so a recreated activity
 * keeps the fragment the system restores instead of stacking a second one.
 */
package com.misano.notesin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.misano.notesin.fragment.NewNotesFragment;

/**
 * Hosts the note editor; the "updatenote" extra becomes the editor's arguments.
 */
public class NewNoteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            NewNotesFragment fragment = new NewNotesFragment();
            // getBundleExtra gives null when no "updatenote" extra was set, so the fragment then
            // gets no arguments.
            fragment.setArguments(getIntent().getBundleExtra("updatenote"));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
