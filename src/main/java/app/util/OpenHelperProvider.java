package app.util;

import app.sqlite.OpenHelper;

/**
 * Implementations may return null, as OpenHelperWrapper does, so callers must check the result.
 */
public interface OpenHelperProvider {
	OpenHelper getOpenHelper();
}
