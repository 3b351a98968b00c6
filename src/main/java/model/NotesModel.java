package model;

/**
 * One row of the NotesModel table; nid 0 marks a note not stored yet.
 */
public class NotesModel {

    public int nid;
    public String title;
    public String description;
    public String dateSaved;
    public boolean sticky;
    public String priority;

    public NotesModel(String title, String description, String dateSaved, boolean sticky, String priority) {
        this.title = title;
        this.description = description;
        this.dateSaved = dateSaved;
        this.sticky = sticky;
        this.priority = priority;
    }
}
