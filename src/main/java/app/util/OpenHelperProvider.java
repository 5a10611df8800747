/*
 * Gives a component access to the SupportSQLiteOpenHelper it uses for database access.
 */
package app.util;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {
	SupportSQLiteOpenHelper getOpenHelper();
}
