/*
 * Binds a list of notes to card rows in a RecyclerView, showing each note's title, description and
 * saved time. Text size comes from the "fontsize" shared preference. onCreateViewHolder inflates
 * each row and checks its child views. onBindViewHolder fills the row and installs a
 * NoteEditClickListener, which reads this adapter's notes and listener to open the note for
 * editing. The adapter keeps the caller's own list, so it reads whatever that list holds at bind
 * time.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewBindings;
import app.databinding.NoteItemBinding;
import model.NotesModel;
import app.storage.NoteChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import task.notes.notespin.notepad.notas.primechaniya.R;

public final class NotesAdapter extends RecyclerView.Adapter implements PreferenceManager.OnPreferenceTreeClickListener {
    /**
     * Last font size read in onBindViewHolder, stored as a string in scaled pixels.
     */
    public String fontSize;
    public SharedPreferences prefs;
    public ArrayList<NotesModel> notes;
    /**
     * Must be a MainFragment, because NoteEditClickListener casts it to one to start the edit
     * screen.
     */
    public NoteChangeListener listener;

    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public NoteItemBinding binding;

        public NoteViewHolder(NoteItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Keeps the given list itself rather than a copy, and reads settings from the activity's
     * default shared preferences.
     */
    public NotesAdapter(ArrayList notes, NoteChangeListener listener, FragmentActivity activity) {
        this.notes = notes;
        this.listener = listener;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;

        // Read on every bind, so a changed preference applies to rows as they rebind. Sizes below
        // 15 fall back to 16: "12" becomes 16, while "18" stays 18. A non-numeric stored value
        // makes Float.parseFloat throw.
        fontSize = prefs.getString("fontsize", "16");
        if (Float.parseFloat(fontSize) < 15) fontSize = "16";

        noteViewHolder.binding.txtTitle.setText(notes.get(position).title);
        // Scaled pixels, so the text also follows the system font scale.
        noteViewHolder.binding.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(fontSize));
        Log.e("default size", "onBindViewHolder: " + fontSize + "tet" + noteViewHolder.binding.txtTitle.getTextSize());
        noteViewHolder.binding.txtDescription.setText(notes.get(position).description);
        noteViewHolder.binding.txtDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(fontSize));

        // Day name, then 12-hour time with an AM/PM marker in the default locale, e.g. "Mon,02:05
        // PM".
        SimpleDateFormat dateFormat = new SimpleDateFormat("E,hh:mm a");

        // Stays null if formatting fails, and the date field is then given null.
        String timeString = null;
        try {
            timeString = dateFormat.format(new Date(notes.get(position).dateSaved));
        } catch (Exception e) {
            e.getMessage();
        }

        noteViewHolder.binding.txtDated.setText(timeString);

        // The listener captures the position at bind time, so a row whose item has moved keeps the
        // old position until it is bound again.
        noteViewHolder.binding.root.setOnClickListener(new NoteEditClickListener(this, position));
        noteViewHolder.binding.root.setOnLongClickListener(new ConsumeLongClickListener());
        prefs.getString("fontsize", "12");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The root must be a CardView. missingId tracks the next child to check, so when a child
        // is absent the exception names the first missing ID, checked in the order date,
        // description, title.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.data_adapter_layout, recyclerView, false);
        CardView card = (CardView) itemView;
        int missingId = R.id.txt_dated;
        TextView txtDated = (TextView) ViewBindings.findChildViewById(itemView, R.id.txt_dated);
        if (txtDated != null) {
            missingId = R.id.txt_description;
            TextView txtDescription = (TextView) ViewBindings.findChildViewById(itemView, R.id.txt_description);
            if (txtDescription != null) {
                missingId = R.id.txt_title;
                TextView txtTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.txt_title);
                if (txtTitle != null) {
                    NoteItemBinding binding = new NoteItemBinding(card, txtDated, txtDescription, txtTitle);
                    return new NoteViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getItemCount() {
        return notes.size();
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        throw null;
    }
}
