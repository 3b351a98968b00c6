/*
 * Holds the settings used to open a database: context, name, open-helper factory, migrations,
 * journal mode and the executors for queries and transactions. The constructor takes most values
 * as given. It fixes allowMainThreadQueries to false and sets both typeConverters and
 * autoMigrationSpecs to empty lists. canMigrate decides whether a version change may go through
 * migration.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.Context;

import app.migration.MigrationSpec;
import app.sqlite.OpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final boolean allowMainThreadQueries;
    public final List<MigrationSpec> autoMigrationSpecs;
    public final Context context;
    public final BaseDatabase.MigrationContainer migrationContainer;
    public final boolean migrationEnabled;
    public final List<BaseDatabase.Migration> migrations;
    public final String name;
    public final OpenHelper.Factory openHelperFactory;
    public final int journalMode;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean preventDowngrade;
    public final List<Object> typeConverters;

    @SuppressLint({"LambdaLast"})
    public DatabaseConfig(
            Context context, String name, OpenHelper.Factory openHelperFactory, BaseDatabase.MigrationContainer migrationContainer, ArrayList migrations, boolean multiInstanceInvalidation,
            int journalMode, Executor queryExecutor, Executor transactionExecutor, boolean migrationEnabled, boolean preventDowngrade) {

        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        // Stores the caller's list itself, not a copy.
        this.migrations = migrations;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.allowMainThreadQueries = false;
        this.migrationEnabled = migrationEnabled;
        this.preventDowngrade = preventDowngrade;
        // Collections.emptyList is immutable, so adding to either of these lists throws
        // UnsupportedOperationException.
        this.typeConverters = Collections.emptyList();
        this.autoMigrationSpecs = Collections.emptyList();
    }

    /**
     * A downgrade is refused when preventDowngrade is set; otherwise migrationEnabled decides.
     * Going from 3 to 2 with preventDowngrade set gives false, while 2 to 3, or 3 to 3, gives
     * migrationEnabled.
     */
    public final boolean canMigrate(int fromVersion, int toVersion) {
        if ((fromVersion > toVersion) && this.preventDowngrade) {
            return false;
        }
        return this.migrationEnabled;
    }

    public final boolean multiInstanceInvalidation;
}
