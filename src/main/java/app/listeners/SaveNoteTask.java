package app.listeners;

import com.misano.notesin.fragment.NewNotesFragment;

public final class SaveNoteTask implements Runnable
{

    public final NewNotesFragment fragment;

    public SaveNoteTask(NewNotesFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void run()
    {

        // noteId is read when the task runs, not when it was created.
        this.fragment.noteDao.deleteNote(this.fragment.noteId);
    }
}
