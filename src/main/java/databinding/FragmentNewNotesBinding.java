/*
 * Gives the note editor's code final references to the views of fragment_new_notes, from the root
 * layout to its text fields, image buttons, spinner and switch, each set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout fragment_new_notes.
 */
public final class FragmentNewNotesBinding {

    public final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageView btnDelete;
    public final EditText etDescription;
    public final EditText etTitle;
    public final ImageView shareBtn;
    public final Spinner spinner;
    public final Switch switchSticky;

    /**
     * Arguments must come in exactly this order; the two EditTexts and several ImageViews sit side
     * by side, so a swapped pair still compiles but binds the wrong view.
     */
    public FragmentNewNotesBinding(ConstraintLayout rootView, ImageView back, FrameLayout bannerNew, ImageView btnDelete,
            EditText etDescription, EditText etTitle, View menubar, View panels, ImageView shareBtn, Spinner spinner,
            Switch switchSticky) {
        this.rootView = rootView;
        this.back = back;
        this.btnDelete = btnDelete;
        this.etDescription = etDescription;
        this.etTitle = etTitle;
        this.shareBtn = shareBtn;
        this.spinner = spinner;
        this.switchSticky = switchSticky;
    }
}
