package app.ads3;

import android.content.Context;

/**
 * All keys live in the app's one preference store, the default SharedPreferences that
 * keyboard.neon.newboard.ime.PreferenceManager also uses. Missing ints read as 0 and missing
 * strings as "". Writes are synchronous.
 */
public final class PrefsHelper {

    public static void putPrefInt(Context context, String key, int value) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getPrefInt(Context context, String key) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static String getPrefString(Context context, String key) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
