package app.storage;

import com.misano.notesin.database.AppDatabase;

import j1.v_2;

/**
 * Deletes by nid with LIKE, which compares the bound number as text.
 */
public final class NoteDeleteStatement extends v_2 {
    @Override
    public final String b() {
        return "DELETE FROM NotesModel WHERE nid LIKE ?";
    }
    public NoteDeleteStatement(AppDatabase database) {
        super(database);
    }

}
