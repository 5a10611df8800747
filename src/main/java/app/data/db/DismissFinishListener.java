/*
 * Dismiss listener that, when the dialog it watches is dismissed, dismisses the held dialog and
 * finishes the held activity. Closing the dialog by any route therefore also closes the screen.
 */
package app.data.db;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissFinishListener implements DialogInterface.OnDismissListener {
    public final Dialog dialog;
    public final Activity activity;

    public DismissFinishListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        // These Kotlin checks throw if either captured value is null, before the dialog or the
        // activity is touched.
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        dialog.dismiss();
        activity.finish();
    }
}
