/*
 * Opens the note editor for one row. On click it takes the note at the captured position from the
 * adapter and starts NewNoteActivity from the adapter's listener, which must be a MainFragment.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import model.NotesModel;

import com.misano.notesin.NewNoteActivity;
import com.misano.notesin.fragment.MainFragment;

public final class NoteEditClickListener implements View.OnClickListener {
    public final NotesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        NotesModel note = adapter.notes.get(position);
        MainFragment fragment = (MainFragment) adapter.listener;
        // The editor gets a bundle under "updatenote" that holds HOST "update" and the note's nid
        // as "id".
        Bundle bundle = new Bundle();
        bundle.putString("HOST", "update");
        bundle.putInt("id", note.nid);
        Intent intent = new Intent(fragment.getActivity(), NewNoteActivity.class);
        intent.putExtra("updatenote", bundle);
        fragment.startActivity(intent);
    }

    public NoteEditClickListener(NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
