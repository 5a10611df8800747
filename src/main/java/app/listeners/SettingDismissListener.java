package app.listeners;

import android.content.DialogInterface;

import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;

import cj.h_2;

/**
 * Turns dialogButton back on for any dismissal, whichever way the dialog closed.
 */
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
        h_2.f(mainSettingActivity, "this$0");
        mainSettingActivity.getBinding().dialogButton.setEnabled(true);
    }
}
