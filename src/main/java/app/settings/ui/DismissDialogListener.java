/*
 * When the dialog is dismissed, it dismisses the stored dialog and finishes the stored activity,
 * so closing the dialog also closes its whole screen.
 */
package app.settings.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

public final class DismissDialogListener implements DialogInterface.OnDismissListener {
    public final Dialog dialog;
    public final Activity activity;

    public DismissDialogListener(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        dialog.dismiss();
        // This runs after dismiss, so the dialog is torn down before the activity that owns it
        // finishes.
        activity.finish();
    }
}
