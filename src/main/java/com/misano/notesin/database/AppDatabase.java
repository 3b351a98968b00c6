/*
 * Provides one process-wide Room database named "NotesIn" that holds notes and tasks. getInstance
 * builds it lazily and registers a migration that creates the task table when upgrading from
 * schema 1 to 2. Callers get the DAOs from the returned instance, and Room supplies their
 * implementations.
 */
package com.misano.notesin.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.storage.NoteDao;
import app.storage.TaskDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Holds the single built database and stays null until the first getInstance call.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract NoteDao notesDao();
    public abstract TaskDao taskDao();

    public static final TaskTableMigration MIGRATION_1_2 = new TaskTableMigration();

    /**
     * Synchronized so two threads calling at once cannot each build a database; the application
     * context is used so the instance does not keep an activity alive.
     */
    public static synchronized AppDatabase getInstance(Context context)
    {
        if(INSTANCE == null)
        {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"NotesIn");
            // Without this registration, a file at version 1 cannot be opened at version 2,
            // because Room fails when no migration path exists.
            builder.addMigrations(MIGRATION_1_2);
            INSTANCE = builder.build();
        }
        return INSTANCE;
    }

    // adds the task table introduced in schema version 2
    static final class TaskTableMigration extends Migration {

        TaskTableMigration()
        {
            super(1,2);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The columns must match what the schema validation expects for TaskModel, or the
            // check that runs after migrating rejects the table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `TaskModel` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_saved` TEXT, `sticky` INTEGER NOT NULL, `priority` TEXT, `task_status` TEXT)");
        }
    }
}
