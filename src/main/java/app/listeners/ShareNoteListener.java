/*
 * Shares the note being edited as plain text: the title and description from the fragment's
 * binding, each followed by a newline, go into an ACTION_SEND intent wrapped in a system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.misano.notesin.fragment.NewNotesFragment;

public final class ShareNoteListener implements View.OnClickListener
{

    public final NewNotesFragment fragment;

    public ShareNoteListener(NewNotesFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {

        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Example: title Shopping and description Milk give the text "Shopping\nMilk\n".
        sendIntent.putExtra(Intent.EXTRA_TEXT, this.fragment.binding.etTitle.getText() + "\n" + this.fragment.binding.etDescription.getText() + "\n");
        sendIntent.setType("text/plain");
        this.fragment.startActivity(Intent.createChooser(sendIntent, null));
    }
}
