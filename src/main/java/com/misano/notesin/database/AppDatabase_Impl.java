package com.misano.notesin.database;

import android.content.Context;

import j1.j_2;
import j1.r;
import j1.s_2;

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
  public volatile NoteDaoImpl notesDao;

  public volatile TaskDaoImpl taskDao;

  @Override
  public n1.d_2 e(j1.d_2 config) {
    // The 2 passed here is the schema version; a file at version 1 goes through MIGRATION_1_2
    // before these callbacks see it.
    final s_2 _openCallback = new s_2(config, new s_2.a_2(2) {
      @Override
      public void a(final o1.a_2 db) {
        db.j("CREATE TABLE IF NOT EXISTS `NotesModel` (`nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_saved` TEXT, `sticky` INTEGER NOT NULL, `priority` TEXT)");
        db.j("CREATE TABLE IF NOT EXISTS `TaskModel` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_saved` TEXT, `sticky` INTEGER NOT NULL, `priority` TEXT, `task_status` TEXT)");
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed below, since a stored
        // hash that differs marks the file as a different schema.
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd37428e015c56a0814abf07fdfef2c5e')");
      }

      @Override
      public void b(final o1.a_2 db) {
        // Drops both tables before the database is rebuilt, so every stored note and task is lost
        // on this path.
        db.j("DROP TABLE IF EXISTS `NotesModel`");
        db.j("DROP TABLE IF EXISTS `TaskModel`");
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public void c() {
        if (AppDatabase_Impl.this.f != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(final o1.a_2 db) {
        // Keeps the open handle before h and the registered callbacks run, so they can already
        // reach it.
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.h(db);
        final List<r.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(final o1.a_2 db) {
        l1.c_2.a(db);
      }

      @Override
      public s_2.b_2 g(
          final o1.a_2 _db) {
        // Expected NotesModel layout; only nid and sticky are non-null, and nid is the single
        // primary key column.
        final HashMap<String, l1.d_2.a_2> _columnsNotesModel = new HashMap<String, l1.d_2.a_2>(6);
        _columnsNotesModel.put("nid", new l1.d_2.a_2(1, 1, "nid", "INTEGER", null, true));
        _columnsNotesModel.put("title", new l1.d_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsNotesModel.put("description", new l1.d_2.a_2(0, 1, "description", "TEXT", null, false));
        _columnsNotesModel.put("date_saved", new l1.d_2.a_2(0, 1, "date_saved", "TEXT", null, false));
        _columnsNotesModel.put("sticky", new l1.d_2.a_2(0, 1, "sticky", "INTEGER", null, true));
        _columnsNotesModel.put("priority", new l1.d_2.a_2(0, 1, "priority", "TEXT", null, false));
        final HashSet _foreignKeysNotesModel = new HashSet(0);
        final HashSet _indicesNotesModel = new HashSet(0);
        final l1.d_2 _infoNotesModel = new l1.d_2("NotesModel", _columnsNotesModel, _foreignKeysNotesModel, _indicesNotesModel);
        final l1.d_2 _existingNotesModel = l1.d_2.a(_db, "NotesModel");
        // A mismatch in any column name, type, nullability or key position fails the open and
        // reports both the expected and the found layout.
        if (! _infoNotesModel.equals(_existingNotesModel)) {
          return new s_2.b_2("NotesModel(com.misano.notesin.model.NotesModel).\n"
                  + " Expected:\n" + _infoNotesModel + "\n"
                  + " Found:\n" + _existingNotesModel, false);
        }
        // TaskModel matches NotesModel plus task_status, the same seven columns the migration
        // creates.
        final HashMap<String, l1.d_2.a_2> _columnsTaskModel = new HashMap<String, l1.d_2.a_2>(7);
        _columnsTaskModel.put("tid", new l1.d_2.a_2(1, 1, "tid", "INTEGER", null, true));
        _columnsTaskModel.put("title", new l1.d_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsTaskModel.put("description", new l1.d_2.a_2(0, 1, "description", "TEXT", null, false));
        _columnsTaskModel.put("date_saved", new l1.d_2.a_2(0, 1, "date_saved", "TEXT", null, false));
        _columnsTaskModel.put("sticky", new l1.d_2.a_2(0, 1, "sticky", "INTEGER", null, true));
        _columnsTaskModel.put("priority", new l1.d_2.a_2(0, 1, "priority", "TEXT", null, false));
        _columnsTaskModel.put("task_status", new l1.d_2.a_2(0, 1, "task_status", "TEXT", null, false));
        final HashSet _foreignKeysTaskModel = new HashSet(0);
        final HashSet _indicesTaskModel = new HashSet(0);
        final l1.d_2 _infoTaskModel = new l1.d_2("TaskModel", _columnsTaskModel, _foreignKeysTaskModel, _indicesTaskModel);
        final l1.d_2 _existingTaskModel = l1.d_2.a(_db, "TaskModel");
        if (! _infoTaskModel.equals(_existingTaskModel)) {
          return new s_2.b_2("TaskModel(com.misano.notesin.model.TaskModel).\n"
                  + " Expected:\n" + _infoTaskModel + "\n"
                  + " Found:\n" + _existingTaskModel, false);
        }
        return new s_2.b_2(null, true);
      }
    }, "d37428e015c56a0814abf07fdfef2c5e", "316dc6d06ed2aae6a7a7aae1bc246945");
    final Context _context = config.b;
    final String _name = config.c;
    // Checked before the helper is built, since the helper cannot open a file without a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n1.d_2.b_2 _sqliteConfig = new n1.d_2.b_2(_context, _name, _openCallback, false);
    final n1.d_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> f() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs use no type converters, so each maps to an empty list.
    _typeConvertersMap.put(NoteDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TaskDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public j_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are watched for changes; there are no shadow tables and no views.
    return new j_2(this, _shadowTablesMap, _viewTables, "NotesModel","TaskModel");
  }

  @Override
  public NoteDao notesDao() {
    // Double-checked lazy creation: the volatile field makes a DAO built under the lock visible to
    // a lock-free read, and exactly one DAO is made per database.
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
