package app.sqlite;

/**
 * A compiled statement.
 */
public interface Statement {
  long executeInsert();
}
