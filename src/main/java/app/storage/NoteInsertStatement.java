package app.storage;

import com.misano.notesin.database.AppDatabase;

import j1.f_2;

import model.NotesModel;

import n1.g_2;

/**
 * Binds a NotesModel to the insert; an existing row with the same nid is replaced.
 */
public final class NoteInsertStatement extends f_2 {

    @Override
    public final String b() {
        // nullif(?, 0) turns an nid of 0 into NULL so SQLite assigns a fresh row id; any other nid
        // overwrites that row.
        return "INSERT OR REPLACE INTO `NotesModel` (`nid`,`title`,`description`,`date_saved`,`sticky`,`priority`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public NoteInsertStatement(AppDatabase database) {
        super(database);
    }

    @Override
    public final void d(g_2 statement, Object item) {
        NotesModel note = (NotesModel) item;
        // Index 1 is the nid; 0 means a new note.
        statement.x(1, (long)note.nid);
        if (note.title == null) {
            statement.o(2);
        } else {
            statement.F(note.title, 2);
        }

        if (note.description == null) {
            statement.o(3);
        } else {
            statement.F(note.description, 3);
        }

        if (note.dateSaved == null) {
            statement.o(4);
        } else {
            statement.F(note.dateSaved, 4);
        }

        // sticky is stored as 1 or 0.
        statement.x(5, (long)(note.sticky ? 1 : 0));
        if (note.priority == null) {
            statement.o(6);
        } else {
            statement.F(note.priority, 6);
        }

    }
}
