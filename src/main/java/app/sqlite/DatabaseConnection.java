package app.sqlite;

/**
 * An open database.
 */
public interface DatabaseConnection {
  void close();
}
