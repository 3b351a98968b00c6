package app.storage;

import com.misano.notesin.database.AppDatabase;

import j1.v_2;

/**
 * Rewrites every editable column of one note; parameter 6 is the nid.
 */
public final class NoteUpdateStatement extends v_2 {
    @Override
    public final String b() {
        return "UPDATE NotesModel SET title=(?),description=(?),date_saved=(?),sticky=(?),priority=(?) WHERE nid=(?)";
    }
    public NoteUpdateStatement(AppDatabase database) {
        super(database);
    }
}
