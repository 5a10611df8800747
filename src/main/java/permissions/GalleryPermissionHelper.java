package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * The app's runtime-permission helpers: the gallery permission that the custom keyboard needs, the
 * phone-state permission of the call-end screen, and the system settings pages to grant them.
 */
public final class GalleryPermissionHelper {

    private GalleryPermissionHelper() {
    }

    /** The gallery permissions not granted yet (READ_MEDIA_IMAGES from API 33, else storage). */
    public static String[] getMissingPermissions(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        ArrayList<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            missing.add(permission);
        }
        return missing.toArray(new String[0]);
    }

    /** True while the call-end screen's phone-state permission is still to be granted. */
    public static boolean shouldRequest(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED;
    }

    /** The home screen keeps its call-screen hint while this is true (see shouldRequest). */
    public static boolean hasGalleryPermission(Context context) {
        return shouldRequest(context);
    }

    /** Opens this app's page in the system settings, where denied permissions can be granted. */
    public static void openPermissionSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }

    public static void openAppSettings(Activity activity) {
        openPermissionSettings(activity);
    }

    public static void openSettings(Activity activity) {
        openPermissionSettings(activity);
    }

    /** Asks for the notification permission (API 33 and later). */
    public static void requestPermission(Context context) {
        ((Activity) context).requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 2000);
    }
}
