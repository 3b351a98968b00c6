package app.storage;

/**
 * Marks the screen that owns a notes list; the notes adapter keeps it as its listener.
 */
public interface NoteChangeListener {
}
