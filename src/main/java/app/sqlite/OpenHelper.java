package app.sqlite;

/**
 * Opens a database file.
 */
public interface OpenHelper {

  /** Makes open helpers. */
  interface Factory {
  }

  DatabaseConnection getWritableDatabase();

  void close();

  String getDatabaseName();

  void setWriteAheadLoggingEnabled(boolean enabled);
}
