/*
 * Binds a TaskItem to Room's insertion adapter: createQuery supplies the TaskModel INSERT, and
 * bind fills its seven placeholders in column order.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import model.TaskItem;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskInsertStatement extends EntityInsertionAdapter {

    @Override
    public final String createQuery() {
        // OR REPLACE makes a unique-key conflict replace the existing row; nullif(?, 0) stores
        // NULL instead of a tid of 0.
        return "INSERT OR REPLACE INTO `TaskModel` (`tid`,`title`,`description`,`date_saved`,`sticky`,`priority`,`task_status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public TaskInsertStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        TaskItem task = (TaskItem) item;
        statement.bindLong(1, (long)task.tid);
        if (task.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, task.title);
        }

        if (task.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, task.description);
        }

        if (task.dateSaved == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, task.dateSaved);
        }

        statement.bindLong(5, (long)(task.sticky ? 1 : 0));
        if (task.priority == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, task.priority);
        }

        if (task.taskStatus == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, task.taskStatus);
        }

    }
}
