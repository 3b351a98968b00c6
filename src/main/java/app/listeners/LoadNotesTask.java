package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.misano.notesin.fragment.MainFragment;

/**
 * Reloads fragment.notes from noteDao and then updates the empty view and adapter on the main
 * thread.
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

        // The list is refilled in place, so clearing first keeps a second run from duplicating
        // every note.
        if (!this.fragment.notes.isEmpty()) {

            this.fragment.notes.clear();
        }

        this.fragment.notes.addAll(this.fragment.noteDao.getAll());
        // The visibility change is posted to the main looper because Android views may only be
        // touched on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override
            public final void run()
            {

                LoadNotesTask.this.fragment.binding.emptyView.setVisibility(LoadNotesTask.this.fragment.notes.isEmpty() ?
                        View.VISIBLE:
                        View.GONE);
                LoadNotesTask.this.fragment.notesAdapter.notifyDataSetChanged();
            }
        });
    }
}
