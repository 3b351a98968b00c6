package app.db;

import app.sqlite.Statement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One compiled statement shared by its callers: the first to acquire it gets the shared one, and
 * whoever acquires it while it is in use gets a new one.
 */
public abstract class SharedStatement {

  public final BaseDatabase database;
  private final AtomicBoolean inUse = new AtomicBoolean(false);
  private volatile Statement statement;

  public SharedStatement(BaseDatabase database) {
    this.database = database;
  }

  public abstract String createQuery();

  public Statement acquire() {
    if (inUse.compareAndSet(false, true)) {
      if (statement == null) {
        statement = database.compileStatement(createQuery());
      }
      return statement;
    }
    return database.compileStatement(createQuery());
  }

  public void release(Statement released) {
    if (released == statement) {
      inUse.set(false);
    }
  }
}
