/*
 * Supplies the reusable UPDATE that rewrites all five editable note columns; the target nid binds
 * to the sixth and last placeholder.
 */
package app.storage;

import com.misano.notesin.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class NoteUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE NotesModel SET title=(?),description=(?),date_saved=(?),sticky=(?),priority=(?) WHERE nid=(?)";
    }
    public NoteUpdateStatement(AppDatabase database) {
        super(database);
    }
}
