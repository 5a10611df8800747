/*
 * Click handler for the button of the enable-keyboard dialog. It compares the button's captured
 * label with the go_to_enable string. On a match it opens the system input-method settings screen.
 * In all cases it then dismisses the base activity's enableDialog.
 */
package app.data.db;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import ads.appopen.AppOpenAdManager;
import app.ads3.AdManager;

public final class EnableSettingsClickListener implements View.OnClickListener {
    public final String buttonText;
    public final Activity activity;
    public final NeonBaseActivity baseActivity;

    public EnableSettingsClickListener(String str, Activity activity, NeonBaseActivity neonBaseActivity) {
        this.buttonText = str;
        this.activity = activity;
        this.baseActivity = neonBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str = this.buttonText;
        Activity activity = this.activity;
        NeonBaseActivity neonBaseActivity = this.baseActivity;
        Intrinsics.checkNotNullParameter(str, "$txBtn");
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(neonBaseActivity, "this$0");
        // The action is chosen by the label text, so any other label only closes the dialog.
        if (str.equals(activity.getResources().getString(R.string.go_to_enable))) {
            MainAdModel mainAdModel = AdManager.adConfig;
            // When the config's app_open_on_settings is 0, the shared
            // AppOpenAdManager.isOtherAdShowing flag is set before the app leaves for settings. A
            // null config leaves the flag as it was.
            if (mainAdModel != null && mainAdModel.getApp_open_on_settings() == 0) {
                AppOpenAdManager.isOtherAdShowing = true;
            }
            Intent intent = new Intent();
            intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            neonBaseActivity.startActivity(intent);
        }
        Dialog dialog = neonBaseActivity.enableDialog;
        // This throws if enableDialog is null, so the dialog must exist before this listener can
        // fire.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
