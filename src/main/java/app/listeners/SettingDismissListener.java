/*
 * Dismiss callback for a MainSettingActivity dialog that re-enables the activity's dialogButton in
 * its view binding, so the button can be clicked again once the dialog closes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDismissListener implements DialogInterface.OnDismissListener {
    public final MainSettingActivity activity;

    public SettingDismissListener(MainSettingActivity mainSettingActivity) {
        this.activity = mainSettingActivity;
    }

    @Override
    // DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        MainSettingActivity mainSettingActivity = this.activity;
        int i = MainSettingActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
        // Runs on every dismissal, whether it came from back press, an outside touch or a dismiss
        // call, so the button is restored however the dialog closed.
        mainSettingActivity.getBinding().dialogButton.setEnabled(true);
    }
}
