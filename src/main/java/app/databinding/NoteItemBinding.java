/*
 * A plain holder for the card root and three text views of one note row, filled once through the
 * constructor.
 */
package app.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of layout data_adapter_layout.
 */
public final class NoteItemBinding {

    public final CardView root;
    public final TextView txtDated;
    public final TextView txtDescription;
    public final TextView txtTitle;

    /**
     * Takes the views as given, without lookups or null checks.
     */
    public NoteItemBinding(CardView root, TextView txtDated, TextView txtDescription, TextView txtTitle) {
        this.root = root;
        this.txtDated = txtDated;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
    }
}
