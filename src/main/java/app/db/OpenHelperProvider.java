/*
 * Supplies an OpenHelper on request through its one method, getOpenHelper.
 */
package app.db;

import app.sqlite.OpenHelper;

public interface OpenHelperProvider {
    OpenHelper getOpenHelper();
}
