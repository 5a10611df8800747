/*
 * Re-enables the main screen's exit button whenever the attached dialog is dismissed, whether that
 * happens by a button, a back press or a cancel.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

public final class DismissEnableListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public DismissEnableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        activity.getBinding().exitButton.setEnabled(true);
    }
}
