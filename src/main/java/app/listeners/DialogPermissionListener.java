/*
 * Closes a permission prompt dialog. On Android 13 (API 33) or newer it also requests gallery
 * access; on older versions the click only dismisses the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

import permissions.GalleryPermissionHelper;

public final class DialogPermissionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;

    public DialogPermissionListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.context = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            GalleryPermissionHelper.requestPermission(context);
        }
    }
}
