/*
 * Declares note storage: insert, list all or sticky notes, fetch by id, update fields, delete by
 * nid.
 */
package app.storage;

import java.util.ArrayList;

import model.NotesModel;

public interface NoteDao {

  long insertNote(NotesModel notesModel);

  ArrayList getAll();

  ArrayList getStickyNotes();

  NotesModel getNoteById(int id);

  void updateNote(int id, String title, String description, String dateSaved, boolean sticky, String priority);

  void deleteNote(int nid);
}
