package com.misano.notesin.database;

import android.content.Context;

import j1.p;
import j1.r;

import app.storage.NoteDao;
import app.storage.TaskDao;

/**
 * Single database handle for the app, built lazily by getInstance and reused by every caller.
 */
public abstract class AppDatabase extends r {

    public static volatile AppDatabase INSTANCE;

    public abstract NoteDao notesDao();
    public abstract TaskDao taskDao();

    public static final TaskTableMigration MIGRATION_1_2 = new TaskTableMigration();

    /**
     * Synchronized so two threads cannot each build a builder and open the same file twice; the
     * application context keeps the handle from holding an activity.
     */
    public static synchronized AppDatabase getInstance(Context context)
    {
        if(INSTANCE == null)
        {
            r.a_2 builder = p.a(context.getApplicationContext(),AppDatabase.class,"NotesIn");
            // Without this migration a version 1 file has no TaskModel table and fails the
            // open-time schema check.
            builder.a(MIGRATION_1_2);
            INSTANCE = (AppDatabase) builder.b();
        }
        return INSTANCE;
    }

    // adds the task table introduced in schema version 2
    static final class TaskTableMigration extends k1.b_2 {

        TaskTableMigration()
        {
            super(1,2);
        }

        @Override
        public final void a(o1.a_2 db) {
            // Must match the TaskModel columns checked when the database opens, or migrated files
            // fail validation.
            db.j("CREATE TABLE IF NOT EXISTS `TaskModel` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_saved` TEXT, `sticky` INTEGER NOT NULL, `priority` TEXT, `task_status` TEXT)");
        }
    }
}
