package app.ads3;

import android.content.Context;

/**
 * All keys live in "my_pref_av", the file saveClickTime writes. Missing ints read as 0 and missing
 * strings as "". Writes are synchronous.
 */
public final class PrefsHelper {

    public static void putPrefInt(Context context, String key, int value) {
        context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static int getPrefInt(Context context, String key) {
        return context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static String getPrefString(Context context, String key) {
        return context.getSharedPreferences("my_pref_av", Context.MODE_PRIVATE).getString(key, "");
    }
}
