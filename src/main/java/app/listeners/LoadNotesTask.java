package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import com.misano.notesin.fragment.MainFragment;

/**
 * Reads the notes from noteDao, then refills fragment.notes and updates the empty view and
 * adapter on the main thread.
 */
public final class LoadNotesTask implements Runnable
{

    public final MainFragment fragment;

    public LoadNotesTask(MainFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void run()
    {

        final ArrayList rows = this.fragment.noteDao.getAll();
        // The visibility change is posted to the main looper because Android views may only be
        // touched on the main thread.
        // The list is refilled there too, as the adapter reads it during a layout.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public final void run()
            {

                // The list is refilled in place, so clearing first keeps a second run from duplicating
                // every note.
                LoadNotesTask.this.fragment.notes.clear();
                LoadNotesTask.this.fragment.notes.addAll(rows);
                LoadNotesTask.this.fragment.binding.emptyView.setVisibility(LoadNotesTask.this.fragment.notes.isEmpty() ?
                        View.VISIBLE:
                        View.GONE);
                LoadNotesTask.this.fragment.notesAdapter.notifyDataSetChanged();
            }
        });
    }
}
