/*
 * Construction always throws a NullPointerException, so an instance is never obtained. The other
 * members either throw in the same way or return null.
 */
package app.util;

import app.sqlite.OpenHelper;
import app.sqlite.SqlDatabase;

/** Stub that supports none of its operations. */
public final class OpenHelperWrapper implements OpenHelper, OpenHelperProvider {

    public OpenHelperWrapper() {
        throw null;
    }

    @Override
    public OpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public SqlDatabase getWritableDatabase() {
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }
}
