/*
 * Implements NoteDao by hand on Room's low-level API for the NotesModel table. Reads acquire a
 * RoomSQLiteQuery, run it on the database and copy each cursor row into a NotesModel. Writes
 * borrow a precompiled statement from one of three helpers built in the constructor, bind
 * parameters by position and execute inside a transaction. Every DAO method first calls
 * assertNotMainThread, which Room rejects on the main thread unless main-thread queries are
 * allowed. Cursors, queries and statements are closed or released in finally blocks, so an
 * exception does not leak them.
 */
package app.storage;

import android.database.Cursor;

import com.misano.notesin.database.AppDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import model.NotesModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteDaoImpl implements NoteDao {


  /**
   * Used by every method for queries and transactions; the three helpers below are built from this
   * same instance.
   */
  public final RoomDatabase database;


  public final NoteInsertStatement insertStatement;

  public final NoteDeleteStatement deleteStatement;

  public final NoteUpdateStatement updateStatement;

  /**
   * Writes one note and returns the row id from executeInsert. The transaction is marked
   * successful only after executeInsert returns, so any exception makes endTransaction roll it
   * back. The inner finally returns the statement to the adapter even when bind or execution
   * throws.
   */
  @Override
  public final long insertNote(NotesModel notesModel) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();

    long rowId;
    try {
      NoteInsertStatement statement = this.insertStatement;
      SupportSQLiteStatement insert = statement.acquire();
      try {
        statement.bind(insert, notesModel);
        rowId = insert.executeInsert();
      } finally {
        statement.release(insert);
      }
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }

    return rowId;
  }

  /**
   * Returns every note in whatever order SQLite yields, since there is no ORDER BY; an empty table
   * gives an empty list, not null. Column indexes are looked up by name once before the loop, and
   * getColumnIndexOrThrow throws if any of the six columns is missing.
   */
  @Override
  public final ArrayList getAll() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotesModel", 0);
    this.database.assertNotMainThread();
    Cursor cursor = this.database.query(query);

    ArrayList notes;
    try {
      int nidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nid");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      int dateSavedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_saved");
      int stickyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sticky");
      int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");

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

        // sticky is stored as an integer: 0 maps to false and any other value, such as 1, maps to
        // true.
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

        // The constructor takes no id, so nid is copied from the row afterwards; without it the
        // returned note would not carry the row's key.
        NotesModel note = new NotesModel(title, description, dateSaved, sticky, priority);
        note.nid = cursor.getInt(nidIndex);
        list.add(note);
      }

      notes = list;
    } finally {
      cursor.close();
      query.release();
    }

    return notes;
  }

  /**
   * Same mapping as getAll, filtered by WHERE sticky, which SQLite treats as true for any nonzero
   * value. Rows whose sticky is 0 or NULL are left out.
   */
  @Override
  public final ArrayList getStickyNotes() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotesModel WHERE sticky", 0);
    this.database.assertNotMainThread();
    Cursor cursor = this.database.query(query);

    ArrayList notes;
    try {
      int nidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nid");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      int dateSavedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_saved");
      int stickyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sticky");
      int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");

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
      query.release();
    }

    return notes;
  }

  /**
   * Looks up one note by binding id to the single placeholder at index 1. Only the first matching
   * row is read. If none matches, moveToFirst returns false and the method returns null, so
   * callers must handle a missing note.
   */
  @Override
  public final NotesModel getNoteById(int id) {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotesModel WHERE nid=(?)", 1);
    query.bindLong(1, (long)id);
    this.database.assertNotMainThread();
    Cursor cursor = this.database.query(query);

    NotesModel result;
    try {
      int nidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nid");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      int dateSavedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_saved");
      int stickyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sticky");
      int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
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
      query.release();
    }

    return result;
  }

  /**
   * Overwrites all five editable columns of the note whose nid equals id. Positions follow the
   * UPDATE text: 1 title, 2 description, 3 date_saved, 4 sticky as 1 or 0, 5 priority, 6 id. A
   * null string binds SQL NULL, so passing null clears that column instead of keeping its old
   * value. If no row has that nid, nothing changes and no error is raised, because the
   * affected-row count is discarded.
   */
  @Override
  public final void updateNote(int id, String title, String description, String dateSaved, boolean sticky, String priority) {
    this.database.assertNotMainThread();
    SupportSQLiteStatement statement = this.updateStatement.acquire();
    if (title == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, title);
    }

    if (description == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, description);
    }

    if (dateSaved == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, dateSaved);
    }

    statement.bindLong(4, (long)(sticky ? 1 : 0));
    if (priority == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, priority);
    }

    statement.bindLong(6, (long)id);
    // Binding happens before the transaction opens. The statement is released after endTransaction
    // inside finally, so it goes back to the helper even if the update throws.
    this.database.beginTransaction();

    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateStatement.release(statement);
    }

  }

  /**
   * Removes the note matching nid, bound at placeholder 1, in its own transaction; a nid with no
   * row deletes nothing.
   */
  @Override
  public final void deleteNote(int nid) {
    this.database.assertNotMainThread();
    SupportSQLiteStatement statement = this.deleteStatement.acquire();
    statement.bindLong(1, (long)nid);
    this.database.beginTransaction();

    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(statement);
    }

  }


  /**
   * Builds one insert, one delete and one update helper per DAO, all tied to the given database.
   */
  public NoteDaoImpl(AppDatabase database) {
    this.database = database;
    this.insertStatement = new NoteInsertStatement(database);
    this.deleteStatement = new NoteDeleteStatement(database);
    this.updateStatement = new NoteUpdateStatement(database);
  }
}
