package app.storage;

import j1.f_2;
import j1.r;

import model.TaskItem;

import n1.g_2;

/**
 * Same shape as the note insert plus a task_status column at slot 7.
 */
public final class TaskInsertStatement extends f_2 {

    @Override
    public final String b() {
        // A tid of 0 becomes NULL through nullif so a new id is generated; other tids replace the
        // matching row.
        return "INSERT OR REPLACE INTO `TaskModel` (`tid`,`title`,`description`,`date_saved`,`sticky`,`priority`,`task_status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    public TaskInsertStatement(r database) {
        super(database);
    }

    @Override
    public final void d(g_2 statement, Object item) {
        TaskItem task = (TaskItem) item;
        statement.x(1, (long)task.tid);
        if (task.title == null) {
            statement.o(2);
        } else {
            statement.F(task.title, 2);
        }

        if (task.description == null) {
            statement.o(3);
        } else {
            statement.F(task.description, 3);
        }

        if (task.dateSaved == null) {
            statement.o(4);
        } else {
            statement.F(task.dateSaved, 4);
        }

        // sticky is written as 1 or 0.
        statement.x(5, (long)(task.sticky ? 1 : 0));
        if (task.priority == null) {
            statement.o(6);
        } else {
            statement.F(task.priority, 6);
        }

        // A null status is stored as SQL NULL.
        if (task.taskStatus == null) {
            statement.o(7);
        } else {
            statement.F(task.taskStatus, 7);
        }

    }
}
