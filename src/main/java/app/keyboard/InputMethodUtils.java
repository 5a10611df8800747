/*
 * Checks whether this app's own keyboard service is enabled as an input method and whether it is
 * the current default. On API 34 and newer, the enabled check walks the InputMethodManager's
 * enabled list and builds a "package/class" id for each entry. Older versions search the
 * colon-separated "enabled_input_methods" secure setting instead. The default check compares the
 * "default_input_method" setting exactly. The four remaining methods only delegate to these two
 * checks under other names.
 */
package app.keyboard;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.ListIterator;


public final class InputMethodUtils {
    public static boolean isInputMethodEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 34) {
            for (ListIterator iterator = ((InputMethodManager)context.getSystemService("input_method")).getEnabledInputMethodList().listIterator(); iterator.hasNext(); ) {
                InputMethodInfo info = (InputMethodInfo)iterator.next();
                // An entry without ServiceInfo yields just "/", which never contains the app's id.
                // Matching uses contains, not equality.
                if (((info.getServiceInfo() != null ? info.getServiceInfo().packageName : "") + "/" + (info.getServiceInfo() != null ? info.getServiceInfo().name : "")).contains(context.getPackageName() + "/keyboard.neon.newboard.KeyboardIMEService")) {
                    return true;
                }
            }
            return false;
        }
        // The setting lists enabled ids separated by colons, and the contains call below finds the
        // id anywhere in that string.
        String enabledMethods = Settings.Secure.getString(context.getContentResolver(), "enabled_input_methods");
        enabledMethods.split(":");
        return enabledMethods.contains(context.getPackageName() + "/keyboard.neon.newboard.KeyboardIMEService");
    }

    public static boolean isDefaultInputMethod(Context context) {
        // Unlike the enabled check, this requires the whole setting value to equal the id.
        return Settings.Secure.getString(context.getContentResolver(), "default_input_method").equals(context.getPackageName() + "/keyboard.neon.newboard.KeyboardIMEService");
    }

    public static boolean isKeyboardEnabled(Context context) {
        return isInputMethodEnabled(context);
    }

    public static boolean isImeEnabled(Context context) {
        return isInputMethodEnabled(context);
    }

    public static boolean isKeyboardSelected(Context context) {
        return isDefaultInputMethod(context);
    }

    public static boolean isImeSelected(Context context) {
        return isDefaultInputMethod(context);
    }
}
