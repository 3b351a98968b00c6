package app.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.misano.notesin.fragment.NewNotesFragment;

public final class DeleteClickListener implements View.OnClickListener
{

    public final NewNotesFragment fragment;

    public DeleteClickListener(NewNotesFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {

        // The delete runs in the background while the activity finishes at once, without waiting
        // for the delete to complete.
        AsyncTask.execute(new DeleteNoteTask(this.fragment));
        this.fragment.getActivity().finish();
    }
}
