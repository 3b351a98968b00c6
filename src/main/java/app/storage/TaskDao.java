/*
 * Declares task storage: insert, list all, and set a task's status by id.
 */
package app.storage;

import java.util.ArrayList;

import model.TaskItem;

public interface TaskDao {

  long insertTask(TaskItem taskItem);

  ArrayList getAll();

  void updateTaskStatus(String status, int id);
}
