/*
 * Acts as Room's concrete database for AppDatabase. createOpenHelper wires a delegate that creates
 * the NotesModel and TaskModel tables at schema version 2, stores an identity hash, and on open
 * checks the live tables column by column against the expected schema. When a connection opens,
 * the delegate keeps it and starts the invalidation tracker that watches both tables. The two DAO
 * getters build their implementations on first use and reuse them for this database instance.
 */
package com.misano.notesin.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.NoteDao;
import app.storage.NoteDaoImpl;
import app.storage.TaskDao;
import app.storage.TaskDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO; volatile so the unlocked first read in notesDao sees a fully published instance.
   */
  public volatile NoteDaoImpl notesDao;

  public volatile TaskDaoImpl taskDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Room compares version 2 with the version stored in the file to choose between creating,
    // migrating or just opening, so it must equal the migration's end version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotesModel` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_saved` TEXT, `sticky` INTEGER NOT NULL, `priority` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskModel` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_saved` TEXT, `sticky` INTEGER NOT NULL, `priority` TEXT, `task_status` TEXT)");
        // Row 42 of room_master_table stores the identity hash, and later opens compare it with
        // the hash passed to RoomOpenHelper to catch a schema changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd37428e015c56a0814abf07fdfef2c5e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used when Room rebuilds the schema from scratch; drops both app tables before they are
        // created again.
        db.execSQL("DROP TABLE IF EXISTS `NotesModel`");
        db.execSQL("DROP TABLE IF EXISTS `TaskModel`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker is initialised, because the
        // tracker and later queries run on it.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears any Room full-text-search sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Each table's expected columns are compared with TableInfo.read of the real table. The
      // first mismatch returns an invalid result whose message prints both Expected and Found, and
      // Room reports it as an error when opening. Column arguments are name, type, not-null,
      // primary-key position (1 for the id, 0 otherwise), default value, and origin.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotesModel = new HashMap<String, TableInfo.Column>(6);
        _columnsNotesModel.put("nid", new TableInfo.Column("nid", "INTEGER", true, 1, null, 1));
        _columnsNotesModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotesModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNotesModel.put("date_saved", new TableInfo.Column("date_saved", "TEXT", false, 0, null, 1));
        // sticky is not-null, matching INTEGER NOT NULL in the create statement, so changing
        // either side alone fails validation.
        _columnsNotesModel.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsNotesModel.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysNotesModel = new HashSet(0);
        final HashSet _indicesNotesModel = new HashSet(0);
        final TableInfo _infoNotesModel = new TableInfo("NotesModel", _columnsNotesModel, _foreignKeysNotesModel, _indicesNotesModel);
        final TableInfo _existingNotesModel = TableInfo.read(_db, "NotesModel");
        if (! _infoNotesModel.equals(_existingNotesModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotesModel(com.misano.notesin.model.NotesModel).\n"
                  + " Expected:\n" + _infoNotesModel + "\n"
                  + " Found:\n" + _existingNotesModel);
        }
        final HashMap<String, TableInfo.Column> _columnsTaskModel = new HashMap<String, TableInfo.Column>(7);
        _columnsTaskModel.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1, null, 1));
        _columnsTaskModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTaskModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTaskModel.put("date_saved", new TableInfo.Column("date_saved", "TEXT", false, 0, null, 1));
        _columnsTaskModel.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
        _columnsTaskModel.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, 1));
        _columnsTaskModel.put("task_status", new TableInfo.Column("task_status", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTaskModel = new HashSet(0);
        final HashSet _indicesTaskModel = new HashSet(0);
        final TableInfo _infoTaskModel = new TableInfo("TaskModel", _columnsTaskModel, _foreignKeysTaskModel, _indicesTaskModel);
        final TableInfo _existingTaskModel = TableInfo.read(_db, "TaskModel");
        // For example, a TaskModel table created without task_status fails here even if NotesModel
        // passed.
        if (! _infoTaskModel.equals(_existingTaskModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskModel(com.misano.notesin.model.TaskModel).\n"
                  + " Expected:\n" + _infoTaskModel + "\n"
                  + " Found:\n" + _existingTaskModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d37428e015c56a0814abf07fdfef2c5e", "316dc6d06ed2aae6a7a7aae1bc246945");
    final Context _context = config.context;
    final String _name = config.name;
    // The SQLite helper configuration is built from this context, so the builder must have
    // supplied one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory set on the Room builder produces the real helper, and the callback passed in is
    // what drives the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allows it; both deletes share one transaction,
    // so the tables are emptied together or not at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotesModel`");
      _db.execSQL("DELETE FROM `TaskModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each one maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TaskDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so the tracker watches just the two table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotesModel","TaskModel");
  }

  @Override
  public NoteDao notesDao() {
    // Double-checked locking: the outer check skips the lock once the field is set, and the inner
    // one stops two threads from each creating a NoteDaoImpl.
    if (notesDao != null) {
      return notesDao;
    } else {
      synchronized(this) {
        if(notesDao == null) {
          notesDao = new NoteDaoImpl(this);
        }
        return notesDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    // Same double-checked locking as notesDao, here for TaskDaoImpl.
    if (taskDao != null) {
      return taskDao;
    } else {
      synchronized(this) {
        if(taskDao == null) {
          taskDao = new TaskDaoImpl(this);
        }
        return taskDao;
      }
    }
  }
}
