/*
 * Callback contract for setting one task's status by its id.
 */
package app.storage;

public interface TaskStatusUpdater {

  void setStatus(String status, int id);
}
