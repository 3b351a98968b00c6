package app.storage;

import android.database.Cursor;

import j1.r;
import j1.t_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import model.TaskItem;

import n1.g_2;

public final class TaskDaoImpl implements TaskDao {


  public final r database;


  public final TaskInsertStatement insertStatement;

  public final TaskStatusUpdateStatement updateStatusStatement;

  /**
   * The two AtomicBoolean objects are created and discarded; nothing keeps them.
   */
  public TaskDaoImpl(r database) {
    this.database = database;
    this.insertStatement = new TaskInsertStatement(database);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.updateStatusStatement = new TaskStatusUpdateStatement(database);
  }

  @Override
  public final void updateTaskStatus(String status, int id) {
    this.database.b();
    g_2 statement = this.updateStatusStatement.a();
    if (status == null) {
      statement.o(1);
    } else {
      statement.F(status, 1);
    }

    // The id is bound to slot 2, matching the WHERE tid placeholder.
    statement.x(2, id);
    // The transaction starts only after binding, so a binding failure leaves no open transaction.
    this.database.c();

    try {
      statement.l();
      this.database.j();
    } finally {
      this.database.g();
      this.updateStatusStatement.c(statement);
    }

  }

  @Override
  public final long insertTask(TaskItem taskItem) {
    this.database.b();
    this.database.c();

    long rowId;
    try {
      TaskInsertStatement statement = this.insertStatement;
      g_2 insert = statement.a();
      try {
        statement.d(insert, taskItem);
        // Row id of the inserted or replaced task.
        rowId = insert.K();
      } finally {
        statement.c(insert);
      }
      this.database.j();
    } finally {
      this.database.g();
    }

    return rowId;
  }

  @Override
  public final ArrayList getAll() {
    // Reads every task with its status column.
    t_2 query = t_2.h("SELECT * FROM TaskModel", 0);
    this.database.b();
    Cursor cursor = this.database.i(query);

    ArrayList tasks;
    try {
      int tidIndex = l1.b_2.a(cursor, "tid");
      int titleIndex = l1.b_2.a(cursor, "title");
      int descriptionIndex = l1.b_2.a(cursor, "description");
      int dateSavedIndex = l1.b_2.a(cursor, "date_saved");
      int stickyIndex = l1.b_2.a(cursor, "sticky");
      int priorityIndex = l1.b_2.a(cursor, "priority");
      int taskStatusIndex = l1.b_2.a(cursor, "task_status");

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
        // tid and status are assigned after construction because the constructor does not take
        // them.
        task.tid = cursor.getInt(tidIndex);
        String taskStatus;
        // A NULL status stays null on the task rather than becoming an empty string.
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
      query.r();
    }

    return tasks;
  }
}
