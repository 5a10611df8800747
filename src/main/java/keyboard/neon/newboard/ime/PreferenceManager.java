/*
 * Static helpers that read and write typed values in the app's default SharedPreferences, the same
 * store for every Context of the app. Each read returns the given default when the key is absent.
 * Each write opens an editor, puts one value and applies it.
 */
package keyboard.neon.newboard.ime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preference store that the app's screens and the keyboard share: the app's default
 * SharedPreferences, so that what a screen writes the keyboard reads.
 */
public final class PreferenceManager {

    /**
     * Only static methods; no instances.
     */
    private PreferenceManager() {
    }

    /**
     * Looked up on every call, with no field kept; Android caches the SharedPreferences instance
     * per file, so repeated calls stay cheap.
     */
    private static SharedPreferences store(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return store(context).getBoolean(key, defaultValue);
    }

    public static String readString(Context context, String key, String defaultValue) {
        // Reading a key stored under another type throws ClassCastException, as SharedPreferences
        // does for every typed getter here.
        return store(context).getString(key, defaultValue);
    }

    public static int readInteger(Context context, String key, int defaultValue) {
        return store(context).getInt(key, defaultValue);
    }

    public static float readFloat(Context context, String key, float defaultValue) {
        return store(context).getFloat(key, defaultValue);
    }

    public static long readLong(Context context, String key, long defaultValue) {
        return store(context).getLong(key, defaultValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value, but a process kill before the write can lose it.
        store(context).edit().putBoolean(key, value).apply();
    }

    public static void writeString(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }

    public static void writeInteger(Context context, String key, int value) {
        store(context).edit().putInt(key, value).apply();
    }

    public static void writeFloat(Context context, String key, float value) {
        store(context).edit().putFloat(key, value).apply();
    }

    public static void writeLong(Context context, String key, long value) {
        store(context).edit().putLong(key, value).apply();
    }
}
