/*
 * Implements OpenHelper and OpenHelperProvider with no behavior. getOpenHelper returns null, and
 * every other member, including close on the nested connection, throws a NullPointerException
 * through throw null. getOpenHelper is the only member that can be called without an exception.
 */
package app.db;

import app.sqlite.DatabaseConnection;
import app.sqlite.OpenHelper;

public final class StubSupportDatabase implements OpenHelper, OpenHelperProvider {


    @Override
    public final OpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public final DatabaseConnection getWritableDatabase() {
        throw null;
    }

    public static final class StubDatabaseConnection implements DatabaseConnection {


        @Override
        public final void close() {
            throw null;
        }
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}
