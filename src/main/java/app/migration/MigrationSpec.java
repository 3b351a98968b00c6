package app.migration;

/**
 * Extra steps of an automatic migration.
 */
public interface MigrationSpec {
}
