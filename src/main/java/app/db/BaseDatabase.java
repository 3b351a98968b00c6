package app.db;

import app.sqlite.Statement;

/**
 * A database that compiles statements; the app's database class extends it.
 */
public abstract class BaseDatabase {

  /** A step from one schema version to the next. */
  public abstract static class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
      this.startVersion = startVersion;
      this.endVersion = endVersion;
    }
  }

  /** The migrations a database may run. */
  public static final class MigrationContainer {
  }

  public abstract Statement compileStatement(String sql);
}
