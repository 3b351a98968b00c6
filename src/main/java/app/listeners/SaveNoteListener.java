package app.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.misano.notesin.fragment.NewNotesFragment;

public final class SaveNoteListener implements View.OnClickListener
{

    public final NewNotesFragment fragment;

    public SaveNoteListener(NewNotesFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {

        this.fragment.getClass();
        // The save runs in the background while the activity finishes at once, without waiting for
        // the save to complete.
        AsyncTask.execute(new SaveNoteTask(this.fragment));
        this.fragment.getActivity().finish();
    }
}
