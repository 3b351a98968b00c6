/*
 * Checks the Room database behind AppDatabase against real SQLite files under Robolectric. It
 * covers the singleton and its version-2 schema, migration of a hand-made version-1 file, and the
 * note and task DAOs. Every DAO call goes through TestSupport.background, off the main thread.
 * Each test closes the shared instance afterwards, so the next test starts from a fresh handle.
 */
package com.misano.notesin.database;

import static com.misano.notesin.TestSupport.background;
import static com.misano.notesin.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.storage.NoteDao;
import app.storage.TaskDao;

import com.misano.notesin.TestSupport;

import java.util.ArrayList;
import java.util.List;

import model.NotesModel;
import model.TaskItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @After
    public void close() {
        TestSupport.closeDatabase();
    }

    @Test
    public void opensNotesInAtVersionTwoOnce() {
        AppDatabase db = AppDatabase.getInstance(context());
        // getInstance hands back the same object while it stays open.
        assertSame(db, AppDatabase.getInstance(context()));
        List<String> tables = background(() -> {
            List<String> names = new ArrayList<>();
            try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type='table'", null)) {
                while (c.moveToNext()) names.add(c.getString(0));
            }
            // Reading the version needs an open connection, so it is checked on the background
            // thread as well.
            assertEquals(2, db.getOpenHelper().getReadableDatabase().getVersion());
            return names;
        });
        assertTrue(tables.contains("NotesModel"));
        assertTrue(tables.contains("TaskModel"));
        // The file is named NotesIn inside the app's database directory.
        assertTrue(context().getDatabasePath("NotesIn").exists());
    }

    @Test
    public void versionOneFileMigratesKeepingNotes() {
        java.io.File file = context().getDatabasePath("NotesIn");
        file.getParentFile().mkdirs();
        // A version-1 file is built by hand. It holds only the NotesModel table, a Room master
        // table with its own identity hash, and one stored note.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `NotesModel` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_saved` TEXT, `sticky` INTEGER NOT NULL, `priority` TEXT)");
        v1.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        v1.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-one')");
        v1.execSQL("INSERT INTO NotesModel (title, description, date_saved, sticky, priority) VALUES (?, ?, ?, ?, ?)",
                new Object[] {"kept", "from v1", "Mon Jan 05 10:00:00 UTC 2026", 0, "Low"});
        // Marking the file as version 1 makes Room, which opens it at version 2, take its upgrade
        // path instead of creating a new database.
        v1.setVersion(1);
        v1.close();

        AppDatabase db = AppDatabase.getInstance(context());
        // The note written by raw SQL survives the upgrade and is readable through the DAO.
        List<NotesModel> notes = background(() -> db.notesDao().getAll());
        assertEquals(1, notes.size());
        assertEquals("kept", notes.get(0).title);
        TaskItem task = new TaskItem("t", "d", "date", false, "Low");
        // The version-1 file had no TaskModel table, so a working insert shows that opening the
        // file created it.
        background(() -> db.taskDao().insertTask(task));
        assertEquals(1, background(() -> db.taskDao().getAll()).size());
    }

    @Test
    public void noteDaoInsertsReadsUpdatesAndDeletes() {
        NoteDao dao = AppDatabase.getInstance(context()).notesDao();
        long first = background(() -> dao.insertNote(new NotesModel("a", "one", "d1", false, "Low")));
        long second = background(() -> dao.insertNote(new NotesModel("b", "two", "d2", true, "High")));
        // Inserts return the new row ids, which are positive and distinct.
        assertTrue(first > 0 && second != first);
        assertEquals(2, background(() -> dao.getAll()).size());

        // getStickyNotes returns only rows saved with sticky true, which here is note b alone.
        List<NotesModel> sticky = background(() -> dao.getStickyNotes());
        assertEquals(1, sticky.size());
        assertEquals("b", sticky.get(0).title);

        NotesModel found = background(() -> dao.getNoteById((int) first));
        assertEquals("one", found.description);
        // An id with no row gives null rather than throwing.
        assertNull(background(() -> dao.getNoteById(999)));

        // The block returns null so that it fits Callable, which background requires.
        background(() -> { dao.updateNote((int) first, "A", "ONE", "d3", true, "Medium"); return null; });
        NotesModel updated = background(() -> dao.getNoteById((int) first));
        assertEquals("A", updated.title);
        assertEquals("ONE", updated.description);
        assertTrue(updated.sticky);
        assertEquals("Medium", updated.priority);
        // The update touched only the row with the given id, so note b is unchanged.
        assertEquals("b", background(() -> dao.getNoteById((int) second)).title);

        background(() -> { dao.deleteNote((int) first); return null; });
        assertNull(background(() -> dao.getNoteById((int) first)));
        assertEquals(1, background(() -> dao.getAll()).size());
    }

    @Test
    public void taskDaoInsertsReadsAndUpdatesOneStatus() {
        TaskDao dao = AppDatabase.getInstance(context()).taskDao();
        TaskItem open = new TaskItem("open", "x", "d", false, "Low");
        TaskItem unset = new TaskItem("unset", "y", "d", false, "Low");
        // Only this task gets a status. The other task keeps a null taskStatus, which the loop
        // below checks.
        open.taskStatus = "0";
        long openId = background(() -> dao.insertTask(open));
        long unsetId = background(() -> dao.insertTask(unset));

        // updateTaskStatus takes the status first and the id second, and only the open task's row
        // changes to 1.
        background(() -> { dao.updateTaskStatus("1", (int) openId); return null; });
        List<TaskItem> tasks = background(() -> dao.getAll());
        assertEquals(2, tasks.size());
        for (TaskItem task : tasks) {
            // Rows are matched by id, so the check does not depend on the order getAll returns.
            if (task.tid == openId) {
                assertEquals("1", task.taskStatus);
            } else {
                assertEquals(unsetId, task.tid);
                assertNull(task.taskStatus);
            }
        }
    }
}
