package app.storage;

import j1.r;
import j1.v_2;

/**
 * Changes only task_status; the tid is the second parameter.
 */
public final class TaskStatusUpdateStatement extends v_2 {
    @Override
    public final String b() {
        return "UPDATE TaskModel SET task_status=(?) WHERE tid=(?)";
    }
    public TaskStatusUpdateStatement(r database) {
        super(database);
    }
}
