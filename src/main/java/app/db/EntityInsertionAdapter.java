/*
 * Inserts one entity through a shared statement. Subclasses define bind to write the entity's
 * values, and insert binds them and executes.
 */
package app.db;

import app.sqlite.Statement;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {
    public abstract void bind(Statement statement, T entity);

    public EntityInsertionAdapter(BaseDatabase database) {
        super(database);
    }

    public final void insert(T entity) {
        Statement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
