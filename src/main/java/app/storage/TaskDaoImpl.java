/*
 * Implements TaskDao for the TaskModel table with Room's low-level API. Reads copy cursor rows
 * into TaskItem objects; writes bind a reusable statement and run it in a transaction. Every DAO
 * method asserts it is not on the main thread and releases its statement or query in a finally
 * block.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import model.TaskItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskDaoImpl implements TaskDao {


  public final RoomDatabase database;


  /**
   * Insert-or-replace adapter that writes whole TaskItem rows.
   */
  public final TaskInsertStatement insertStatement;

  /**
   * Reusable statement that changes only task_status.
   */
  public final TaskStatusUpdateStatement updateStatusStatement;

  public TaskDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertStatement = new TaskInsertStatement(database);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.updateStatusStatement = new TaskStatusUpdateStatement(database);
  }

  /**
   * Sets task_status for the row whose tid equals id. Status binds to position 1, or to SQL NULL
   * when it is null, and id binds to position 2. A tid with no row changes nothing, and the
   * affected count is discarded.
   */
  @Override
  public final void updateTaskStatus(String status, int id) {
    this.database.assertNotMainThread();
    SupportSQLiteStatement statement = this.updateStatusStatement.acquire();
    if (status == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, status);
    }

    statement.bindLong(2, id);
    this.database.beginTransaction();

    try {
      statement.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateStatusStatement.release(statement);
    }

  }

  /**
   * Writes one TaskItem in its own transaction and returns executeInsert's row id. The statement
   * is released even if binding or execution throws. A throw skips setTransactionSuccessful, so
   * the write rolls back.
   */
  @Override
  public final long insertTask(TaskItem taskItem) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();

    long rowId;
    try {
      TaskInsertStatement statement = this.insertStatement;
      SupportSQLiteStatement insert = statement.acquire();
      try {
        statement.bind(insert, taskItem);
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
   * Returns every task in unspecified order, or an empty list for an empty table. sticky is true
   * for any nonzero value. tid and task_status are set after construction because the TaskItem
   * constructor does not take them.
   */
  @Override
  public final ArrayList getAll() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TaskModel", 0);
    this.database.assertNotMainThread();
    Cursor cursor = this.database.query(query);

    ArrayList tasks;
    try {
      int tidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tid");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      int dateSavedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_saved");
      int stickyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sticky");
      int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
      int taskStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_status");

      ArrayList list = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
        String title;
        String description;
        String dateSaved;
        String priority;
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

        if (cursor.isNull(priorityIndex)) {
          priority = null;
        } else {
          priority = cursor.getString(priorityIndex);
        }

        TaskItem task = new TaskItem(title, description, dateSaved, sticky, priority);
        task.tid = cursor.getInt(tidIndex);
        String taskStatus;
        if (cursor.isNull(taskStatusIndex)) {
          taskStatus = null;
        } else {
          taskStatus = cursor.getString(taskStatusIndex);
        }

        task.taskStatus = taskStatus;
        list.add(task);
      }

      tasks = list;
    } finally {
      cursor.close();
      query.release();
    }

    return tasks;
  }
}
