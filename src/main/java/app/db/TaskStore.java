package app.db;

import app.storage.TaskStatusUpdater;

/**
 * Where a task list writes the status changes made on its rows.
 */
public interface TaskStore extends TaskStatusUpdater {
}
