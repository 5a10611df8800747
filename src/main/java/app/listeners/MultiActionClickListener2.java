/*
 * Click handler that serves three unrelated actions, chosen by index, casting target and extra to
 * the types each branch needs. Index 0 takes a settings dialog through the phone-state and overlay
 * permissions. Index 1 marks an option in SecondCallEndFragment and hides the soft keyboard. Any
 * other index forwards the click to FlorisBoardIME.handleViewClick. If index and the passed
 * objects do not match, the cast fails with a ClassCastException when the view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;

import app.screens.SecondCallEndFragment;
import app.ads3.AdManager;
import ads.appopen.AppOpenAdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.databinding.SearchBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import androidx.core.content.ContextCompat;
import permissions.GalleryPermissionHelper;

public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target and extra must be of the types that branch casts to.
     */
    public final int index;
    /**
     * Receiver of the action: a MainSettingActivity for 0, a SecondCallEndFragment for 1,
     * otherwise a FlorisBoardIME.
     */
    public final Object target;
    /**
     * The Dialog to dismiss for 0, the InputMethodManager for 1, otherwise a Ref.BooleanRef.
     */
    public final Object extra;

    public MultiActionClickListener2(int i, Object obj, Object obj2) {
        this.index = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    // View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MainSettingActivity mainSettingActivity = (MainSettingActivity) this.target;
                Dialog dialog = (Dialog) this.extra;
                int i = MainSettingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The permission flow runs when GalleryPermissionHelper asks for a request or
                // overlay drawing is not allowed; otherwise the dialog is just dismissed.
                if (GalleryPermissionHelper.shouldRequest(mainSettingActivity) || !Settings.canDrawOverlays(mainSettingActivity)) {
                    // With more than two recorded denials, that is a stored "isAllPDenied" of 3 or
                    // more, the app settings screen opens instead of a new request. With the
                    // default 0 the runtime request path is used.
                    if (PreferenceManager.readInteger(mainSettingActivity, "isAllPDenied", 0) > 2) {
                        // Any result other than 0 (PERMISSION_GRANTED) means phone state is still
                        // not granted.
                        if (ContextCompat.checkSelfPermission(mainSettingActivity, "android.permission.READ_PHONE_STATE") != 0) {
                            GalleryPermissionHelper.openAppSettings(mainSettingActivity);
                            dialog.dismiss();
                            return;
                        }
                    } else if (ContextCompat.checkSelfPermission(mainSettingActivity, "android.permission.READ_PHONE_STATE") != 0) {
                        // The result arrives in the activity's permission callback with request
                        // code 1001; the overlay step is not reached on this click.
                        mainSettingActivity.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 1001);
                        dialog.dismiss();
                        return;
                    }
                    // Reached only when phone state is already granted, so the overlay permission
                    // is all that remains.
                    if (!Settings.canDrawOverlays(mainSettingActivity)) {
                        MainAdModel mainAdModel = AdManager.adConfig;
                        // When a config is loaded and its app_open_on_settings is 0,
                        // isOtherAdShowing is set before the settings screen opens; with no config
                        // the flag is left as it was.
                        if (mainAdModel != null && mainAdModel.getApp_open_on_settings() == 0) {
                            AppOpenAdManager.isOtherAdShowing = true;
                        }
                        // Builds a URI of the form package:<package name> so the overlay settings
                        // screen opens for this app.
                        StringBuilder sb = new StringBuilder();
                        sb.append("package:");
                        sb.append(mainSettingActivity.getPackageName());
                        mainSettingActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(sb.toString())));
                    }
                }
                // Also covers the cases where no permission was needed or the user was sent to
                // overlay settings.
                dialog.dismiss();
                return;
            case 1:
                SecondCallEndFragment secondCallEndFragment = (SecondCallEndFragment) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) this.extra;
                int i2 = SecondCallEndFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(secondCallEndFragment, "this$0");
                Intrinsics.checkNotNullParameter(inputMethodManager, "$inputMethodManager");
                // binding is a late-initialised property; each read is checked and throws if the
                // fragment has no binding yet.
                SearchBinding searchBinding = secondCallEndFragment.binding;
                if (searchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView selectOnWay = searchBinding.selectOnWay;
                Intrinsics.checkNotNullExpressionValue(selectOnWay, "binding.selectOnWay");
                SearchBinding searchBinding2 = secondCallEndFragment.binding;
                if (searchBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView sendOnWayText = searchBinding2.sendOnWayText;
                Intrinsics.checkNotNullExpressionValue(sendOnWayText, "binding.sendOnWayText");
                secondCallEndFragment.showSelectedOption(selectOnWay, sendOnWayText);
                SearchBinding searchBinding3 = secondCallEndFragment.binding;
                if (searchBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The keyboard is hidden through the input field's window token, with flags 0,
                // after the option views are updated.
                inputMethodManager.hideSoftInputFromWindow(searchBinding3.inputField.getWindowToken(), 0);
                return;
            default:
                // Index 2 and above require a FlorisBoardIME target and a Ref.BooleanRef extra.
                FlorisBoardIME.handleViewClick((FlorisBoardIME) this.target, (Ref.BooleanRef) this.extra, view);
                return;
        }
    }
}
