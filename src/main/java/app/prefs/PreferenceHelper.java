/*
 * Static wrappers over the keyboard's PreferenceManager, so settings screens and the keyboard
 * share one store. The read and write methods delegate directly. The get and put methods are
 * aliases that call those, so every route ends in the same PreferenceManager call. Ints go through
 * readInteger and writeInteger.
 */
package app.prefs;

import android.content.Context;

import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The screens' names for the one preference store: each call hands on to
 * keyboard.neon.newboard.ime.PreferenceManager, so what a screen writes the keyboard reads.
 */
public final class PreferenceHelper {

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private PreferenceHelper() {
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.readBoolean(context, key, defaultValue);
    }

    public static String readString(Context context, String key, String defaultValue) {
        return PreferenceManager.readString(context, key, defaultValue);
    }

    public static int readInt(Context context, String key, int defaultValue) {
        return PreferenceManager.readInteger(context, key, defaultValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        PreferenceManager.writeBoolean(context, key, value);
    }

    public static void writeString(Context context, String key, String value) {
        PreferenceManager.writeString(context, key, value);
    }

    /**
     * writeInt and writeInteger are identical: both call PreferenceManager.writeInteger, so a
     * value written by either is read back by readInt or getInt.
     */
    public static void writeInt(Context context, String key, int value) {
        PreferenceManager.writeInteger(context, key, value);
    }

    public static void writeInteger(Context context, String key, int value) {
        PreferenceManager.writeInteger(context, key, value);
    }

    public static void writeFloat(Context context, String key, float value) {
        PreferenceManager.writeFloat(context, key, value);
    }

    /**
     * The get and put aliases add one call level and no behaviour, so any change to the read and
     * write methods changes them too.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return readBoolean(context, key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return readString(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return readInt(context, key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        writeBoolean(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        writeString(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        writeInt(context, key, value);
    }
}
