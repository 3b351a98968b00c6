package app.storage;

import android.database.Cursor;

import com.misano.notesin.database.AppDatabase;

import j1.r;
import j1.t_2;

import java.util.ArrayList;

import model.NotesModel;

import n1.g_2;

/**
 * Each write runs inside its own transaction; reads do not open one.
 */
public final class NoteDaoImpl implements NoteDao {


  public final r database;


  public final NoteInsertStatement insertStatement;

  public final NoteDeleteStatement deleteStatement;

  public final NoteUpdateStatement updateStatement;

  @Override
  public final long insertNote(NotesModel notesModel) {
    // Checks the call is allowed on this thread before touching the database.
    this.database.b();
    this.database.c();

    long rowId;
    try {
      NoteInsertStatement statement = this.insertStatement;
      g_2 insert = statement.a();
      try {
        statement.d(insert, notesModel);
        // Returns the row id of the inserted or replaced row.
        rowId = insert.K();
      } finally {
        // The compiled statement is handed back for reuse even if binding or executing throws.
        statement.c(insert);
      }
      // Marks the transaction successful; skipping this when an exception escapes makes the end
      // call roll back.
      this.database.j();
    } finally {
      // Always ends the transaction, committing only if it was marked successful.
      this.database.g();
    }

    return rowId;
  }

  @Override
  public final ArrayList getAll() {
    // No bound arguments, so the query is created with zero slots.
    t_2 query = t_2.h("SELECT * FROM NotesModel", 0);
    this.database.b();
    Cursor cursor = this.database.i(query);

    ArrayList notes;
    try {
      // Column indices are looked up by name once, so column order in the table does not matter.
      int nidIndex = l1.b_2.a(cursor, "nid");
      int titleIndex = l1.b_2.a(cursor, "title");
      int descriptionIndex = l1.b_2.a(cursor, "description");
      int dateSavedIndex = l1.b_2.a(cursor, "date_saved");
      int stickyIndex = l1.b_2.a(cursor, "sticky");
      int priorityIndex = l1.b_2.a(cursor, "priority");

      // Sized from the row count so the list never grows while filling.
      ArrayList list = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
        String title;
        String description;
        String dateSaved;
        boolean sticky;
        if (cursor.isNull(titleIndex)) {
          title = null;
        } else {
          title = cursor.getString(titleIndex);
        }

        if (cursor.isNull(descriptionIndex)) {
          description = null;
        } else {
          description = cursor.getString(descriptionIndex);
        }

        if (cursor.isNull(dateSavedIndex)) {
          dateSaved = null;
        } else {
          dateSaved = cursor.getString(dateSavedIndex);
        }

        // Any nonzero stored value reads as sticky.
        if (cursor.getInt(stickyIndex) != 0) {
          sticky = true;
        } else {
          sticky = false;
        }

        String priority;

        if (cursor.isNull(priorityIndex)) {
          priority = null;
        } else {
          priority = cursor.getString(priorityIndex);
        }

        NotesModel note = new NotesModel(title, description, dateSaved, sticky, priority);
        // nid is set after construction since the constructor does not take it.
        note.nid = cursor.getInt(nidIndex);
        list.add(note);
      }

      notes = list;
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      cursor.close();
      query.r();
    }

    return notes;
  }

  @Override
  public final ArrayList getStickyNotes() {
    // SQLite treats a bare integer column as true when nonzero, so this matches rows with sticky
    // set.
    t_2 query = t_2.h("SELECT * FROM NotesModel WHERE sticky", 0);
    this.database.b();
    Cursor cursor = this.database.i(query);

    ArrayList notes;
    try {
      int nidIndex = l1.b_2.a(cursor, "nid");
      int titleIndex = l1.b_2.a(cursor, "title");
      int descriptionIndex = l1.b_2.a(cursor, "description");
      int dateSavedIndex = l1.b_2.a(cursor, "date_saved");
      int stickyIndex = l1.b_2.a(cursor, "sticky");
      int priorityIndex = l1.b_2.a(cursor, "priority");

      ArrayList list = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
        String title;
        String description;
        String dateSaved;
        boolean sticky;
        if (cursor.isNull(titleIndex)) {
          title = null;
        } else {
          title = cursor.getString(titleIndex);
        }

        if (cursor.isNull(descriptionIndex)) {
          description = null;
        } else {
          description = cursor.getString(descriptionIndex);
        }

        if (cursor.isNull(dateSavedIndex)) {
          dateSaved = null;
        } else {
          dateSaved = cursor.getString(dateSavedIndex);
        }

        if (cursor.getInt(stickyIndex) != 0) {
          sticky = true;
        } else {
          sticky = false;
        }

        String priority;

        if (cursor.isNull(priorityIndex)) {
          priority = null;
        } else {
          priority = cursor.getString(priorityIndex);
        }

        NotesModel note = new NotesModel(title, description, dateSaved, sticky, priority);
        note.nid = cursor.getInt(nidIndex);
        list.add(note);
      }

      notes = list;
    } finally {
      cursor.close();
      query.r();
    }

    return notes;
  }

  @Override
  public final NotesModel getNoteById(int id) {
    t_2 query = t_2.h("SELECT * FROM NotesModel WHERE nid=(?)", 1);
    // Binds the id to slot 1 as a long.
    query.x(1, (long)id);
    this.database.b();
    Cursor cursor = this.database.i(query);

    NotesModel result;
    try {
      int nidIndex = l1.b_2.a(cursor, "nid");
      int titleIndex = l1.b_2.a(cursor, "title");
      int descriptionIndex = l1.b_2.a(cursor, "description");
      int dateSavedIndex = l1.b_2.a(cursor, "date_saved");
      int stickyIndex = l1.b_2.a(cursor, "sticky");
      int priorityIndex = l1.b_2.a(cursor, "priority");
      // Only the first row is read; an empty result gives null.
      if (cursor.moveToFirst()) {
        String title;
        String description;
        String dateSaved;
        boolean sticky;
        if (cursor.isNull(titleIndex)) {
          title = null;
        } else {
          title = cursor.getString(titleIndex);
        }

        if (cursor.isNull(descriptionIndex)) {
          description = null;
        } else {
          description = cursor.getString(descriptionIndex);
        }

        if (cursor.isNull(dateSavedIndex)) {
          dateSaved = null;
        } else {
          dateSaved = cursor.getString(dateSavedIndex);
        }

        if (cursor.getInt(stickyIndex) != 0) {
          sticky = true;
        } else {
          sticky = false;
        }

        String priority;

        if (cursor.isNull(priorityIndex)) {
          priority = null;
        } else {
          priority = cursor.getString(priorityIndex);
        }

        NotesModel note = new NotesModel(title, description, dateSaved, sticky, priority);
        note.nid = cursor.getInt(nidIndex);
        result = note;
      } else {
        result = null;
      }
    } finally {
      cursor.close();
      query.r();
    }

    return result;
  }

  @Override
  public final void updateNote(int id, String title, String description, String dateSaved, boolean sticky, String priority) {
    // All six parameters are bound before the transaction begins; their order must match the SQL,
    // with the id last.
    this.database.b();
    g_2 statement = this.updateStatement.a();
    if (title == null) {
      statement.o(1);
    } else {
      statement.F(title, 1);
    }

    if (description == null) {
      statement.o(2);
    } else {
      statement.F(description, 2);
    }

    if (dateSaved == null) {
      statement.o(3);
    } else {
      statement.F(dateSaved, 3);
    }

    statement.x(4, (long)(sticky ? 1 : 0));
    if (priority == null) {
      statement.o(5);
    } else {
      statement.F(priority, 5);
    }

    // The nid goes into the WHERE slot.
    statement.x(6, (long)id);
    this.database.c();

    try {
      statement.l();
      this.database.j();
    } finally {
      this.database.g();
      // The statement is released after the transaction closes, whether the update succeeded or
      // failed.
      this.updateStatement.c(statement);
    }

  }

  @Override
  public final void deleteNote(int nid) {
    this.database.b();
    // Binds the nid, then runs the delete inside its own transaction.
    g_2 statement = this.deleteStatement.a();
    statement.x(1, (long)nid);
    this.database.c();

    try {
      statement.l();
      this.database.j();
    } finally {
      this.database.g();
      this.deleteStatement.c(statement);
    }

  }


  public NoteDaoImpl(AppDatabase database) {
    this.database = database;
    this.insertStatement = new NoteInsertStatement(database);
    this.deleteStatement = new NoteDeleteStatement(database);
    this.updateStatement = new NoteUpdateStatement(database);
  }
}
