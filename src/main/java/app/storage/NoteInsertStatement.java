/*
 * Binds a NotesModel to Room's insertion adapter: createQuery supplies the NotesModel INSERT, and
 * bind fills its six placeholders in column order.
 */
package app.storage;

import com.misano.notesin.database.AppDatabase;

import androidx.room.EntityInsertionAdapter;

import model.NotesModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteInsertStatement extends EntityInsertionAdapter {

    @Override
    public final String createQuery() {
        // OR REPLACE makes a unique-key conflict replace the existing row instead of failing;
        // nullif(?, 0) stores NULL rather than a nid of 0.
        return "INSERT OR REPLACE INTO `NotesModel` (`nid`,`title`,`description`,`date_saved`,`sticky`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public NoteInsertStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        NotesModel note = (NotesModel) item;
        statement.bindLong(1, (long)note.nid);
        if (note.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, note.title);
        }

        if (note.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, note.description);
        }

        if (note.dateSaved == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, note.dateSaved);
        }

        statement.bindLong(5, (long)(note.sticky ? 1 : 0));
        if (note.priority == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, note.priority);
        }

    }
}
