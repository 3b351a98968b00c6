package listener;

import app.storage.TaskStatusUpdater;

import com.misano.notesin.fragment.TaskFragment;

/**
 * Passes the status writes of the task rows on to the task screen.
 */
public final class TaskItemListener implements TaskStatusUpdater {

    public final TaskFragment fragment;

    public TaskItemListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setStatus(String status, int id) {
        fragment.setStatus(status, id);
    }
}
