/*
 * Supplies the reusable UPDATE that changes only task_status; status binds to placeholder 1 and
 * the tid to placeholder 2.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TaskStatusUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE TaskModel SET task_status=(?) WHERE tid=(?)";
    }
    public TaskStatusUpdateStatement(RoomDatabase database) {
        super(database);
    }
}
