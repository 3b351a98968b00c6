/*
 * Deletes the note whose id the fragment holds in noteId through the fragment's noteDao, on
 * whatever thread or executor runs this Runnable.
 */
package app.listeners;

import com.misano.notesin.fragment.NewNotesFragment;

public final class DeleteNoteTask implements Runnable
{

    public final NewNotesFragment fragment;

    public DeleteNoteTask(NewNotesFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void run()
    {

        this.fragment.noteDao.deleteNote(this.fragment.noteId);
    }
}
