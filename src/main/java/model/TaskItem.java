/*
 * Plain holder for one task: the constructor fills the text, date, sticky and priority fields,
 * while tid stays 0 and taskStatus null until set.
 */
package model;

/**
 * One row of the TaskModel table; taskStatus "1" means done.
 */
public class TaskItem {

    public int tid;
    public String title;
    public String description;
    public String dateSaved;
    public boolean sticky;
    public String priority;
    public String taskStatus;

    public TaskItem(String title, String description, String dateSaved, boolean sticky, String priority) {
        this.title = title;
        this.description = description;
        this.dateSaved = dateSaved;
        this.sticky = sticky;
        this.priority = priority;
    }
}
