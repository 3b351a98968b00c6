/*
 * Supplies the delete-by-nid SQL; as a SharedSQLiteStatement it is compiled once and reused
 * between acquire and release.
 */
package app.storage;

import com.misano.notesin.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class NoteDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM NotesModel WHERE nid LIKE ?";
    }
    public NoteDeleteStatement(AppDatabase database) {
        super(database);
    }

}
