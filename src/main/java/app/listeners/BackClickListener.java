/*
 * Handles the back button of the note editor: with both title and description empty it finishes
 * the host activity, otherwise it hands off to saveNote, and in both cases it then disables the
 * button so later taps do nothing.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.misano.notesin.fragment.NewNotesFragment;

public final class BackClickListener implements View.OnClickListener
{

    public final NewNotesFragment fragment;

    public BackClickListener(NewNotesFragment fragment)
    {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {

        if (TextUtils.isEmpty(this.fragment.binding.etTitle.getText()) && TextUtils.isEmpty(this.fragment.binding.etDescription.getText())) {

            this.fragment.getActivity().finish();
        }
        else {

            this.fragment.saveNote();
        }

        this.fragment.binding.back.setEnabled(false);
    }
}
