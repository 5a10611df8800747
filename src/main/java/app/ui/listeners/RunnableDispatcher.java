/*
 * Runnable that holds a kind code and a target object; when run, it casts the target to the class
 * that kind expects and performs that class's deferred UI or loading step. Kind 0 builds or
 * schedules a FullyCustomKeyboardActivity's keyboard background, kind 1 re-enables a
 * FontFragment's font layout, kind 2 starts a theme ZIP download for KeyboardThemePreviewActivity,
 * kind 3 refreshes MainActivity's setup banner and one-time prompts, and kind 4 refreshes a
 * BritenixFragment's list. Kind 5 and any other value do nothing. A target of the wrong type
 * throws ClassCastException.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.g1;
import androidx.appcompat.widget.h1_2;

import app.bgimage.ActionRunnable;
import app.compat.ActivityActionRunnable;
import app.theme.download.ThemeLoader;
import app.databinding.FontFragmentBinding;
import app.settings.ui.FontFragment;
import app.britenix.BritenixAdapter;
import app.peltelix.BritenixFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.util.ArrayList;

import app.ads3.AdManager;
import model.ThemeItem;
import app.data.db.NeonBaseActivity;
import app.keyboard.InputMethodUtils;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.TextArt.Model.BritenixDataModel;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class RunnableDispatcher implements java.lang.Runnable {
    // Selects which task runs on the target.
    public final int kind;
    /**
     * Object the selected task acts on. Its runtime type must match the class the kind expects,
     * and a null target fails the not-null check in kinds 0 to 4.
     */
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                FullyCustomKeyboardActivity this$0 = (FullyCustomKeyboardActivity) target;
                boolean z = FullyCustomKeyboardActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null or empty background name takes the default path, posted to the main
                // thread after 500 ms. The color and gradient paths below use 200 ms instead.
                if (this$0.keyboardBackground == null || this$0.keyboardBackground.equals("")) {
                    new Handler(Looper.getMainLooper()).postDelayed(new h1_2(4, this$0), 500L);
                } else if (this$0.keyboardBackground.equals("color_bg")) {
                    new Handler(Looper.getMainLooper()).postDelayed(new app.tasks.ActionRunnable(1, this$0), 200L);
                } else if (this$0.keyboardBackground.equals("gradient_bg")) {
                    // gradientColors is a comma-separated list of integers, so "10,20" becomes
                    // {10, 20}. An empty string or any non-integer entry makes parseInt throw
                    // NumberFormatException, which ends the run before anything is posted.
                    String[] strArr = kotlin.text.StringsKt.split(this$0.gradientColors, new String[]{","}, false, 0).toArray(new String[0]);
                    int[] iArr = new int[strArr.length];
                    int length = strArr.length;
                    for (int i = 0; i < length; i++) {
                        iArr[i] = Integer.parseInt(strArr[i]);
                    }
                    // Only these four orientation names are matched. Any other value leaves
                    // backgroundDrawable unchanged, but the follow-up below is still posted.
                    if (Intrinsics.areEqual(this$0.gradientOrientation, "top_bottom")) {
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, iArr);
                        this$0.backgroundDrawable = gradientDrawable;
                    } else if (Intrinsics.areEqual(this$0.gradientOrientation, "bottom_top")) {
                        GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, iArr);
                        this$0.backgroundDrawable = gradientDrawable2;
                    } else if (Intrinsics.areEqual(this$0.gradientOrientation, "left_right")) {
                        GradientDrawable gradientDrawable3 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, iArr);
                        this$0.backgroundDrawable = gradientDrawable3;
                    } else if (Intrinsics.areEqual(this$0.gradientOrientation, "right_left")) {
                        GradientDrawable gradientDrawable4 = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, iArr);
                        this$0.backgroundDrawable = gradientDrawable4;
                    }
                    // This is posted to the main thread after 200 ms whichever orientation
                    // matched.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(5, this$0), 200L);
                } else {
                    // Every other background name is handed to the background executor rather than
                    // the main thread.
                    this$0.backgroundExecutor.execute(new g1(3, this$0));
                }
                break;
            case 1:
                FontFragment this$02 = (FontFragment) target;
                int i2 = FontFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FontFragmentBinding fontFragmentBinding = this$02.binding;
                // A null binding throws an UninitializedPropertyAccessException naming
                // fontfragmentbinding instead of enabling the layout.
                if (fontFragmentBinding != null) {
                    fontFragmentBinding.fontLayout.setEnabled(true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
                    throw null;
                }
            case 2:
                KeyboardThemePreviewActivity this$03 = (KeyboardThemePreviewActivity) target;
                ArrayList<ThemeItem> keyboardTempList = KeyboardThemePreviewActivity.keyboardTempList;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                NeonBaseActivity context = this$03.current;
                Intrinsics.checkNotNull(context);
                ArrayList<ThemeItem> keyboardTempList2 = KeyboardThemePreviewActivity.keyboardTempList;
                int position = this$03.themePosition;
                Intrinsics.checkNotNullParameter(keyboardTempList2, "keyboardTempList");
                // The URL is built as the stored base string + "Data_Api/" + the item's postUrl,
                // so base "B/" and postUrl "x.zip" give "B/Data_Api/x.zip". A missing or empty
                // base, or a themePosition at or beyond the list size, skips the download.
                String baseUrl = PreferenceManager.readString(context, KeyManageEnum.MAIN_STICKER_API.name(), "");
                if (baseUrl != null && baseUrl.length() > 0) {
                    if (position < keyboardTempList2.size()) {
                        String testUrl = new StringBuilder().append(baseUrl).append("Data_Api/").append(keyboardTempList2.get(position).postUrl).toString();
                        if (testUrl != null && testUrl.length() > 0) {
                            String path = ThemeLoader.getTemplatesDir(context).getPath();
                            // The URL is wrapped in a File only to take its last path segment, so
                            // the example above is saved as <templates dir>/x.zip.
                            File file = new File(testUrl);
                            String destinationPath = new StringBuilder().append(path).append(File.separator)
                                    .append(file.getName()).toString();
                            new ThemeLoader.ZipDownloadTask(context, destinationPath, ThemeLoader.stripExtension(testUrl)).execute(testUrl);
                        }
                    }
                }
                // This post to mainHandler runs whether or not a download was started.
                this$03.mainHandler.post(new ActionRunnable(1, this$03));
                break;
            case 3:
                MainActivity this$04 = (MainActivity) target;
                int i3 = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // If the keyboard is not enabled, the banner is shown with the enable text. If it
                // is enabled but not selected, the banner shows the activate text. If it is both
                // enabled and selected, the banner is hidden.
                if (InputMethodUtils.isKeyboardEnabled(this$04)) {
                    if (InputMethodUtils.isKeyboardSelected(this$04)) {
                        this$04.getBinding().keyboardSetupBanner.setVisibility(View.GONE);
                    } else {
                        this$04.getBinding().keyboardSetupBanner.setVisibility(View.VISIBLE);
                        this$04.getBinding().keyboardSetupText.setText(R.string.activate);
                    }
                } else {
                    this$04.getBinding().keyboardSetupBanner.setVisibility(View.VISIBLE);
                    this$04.getBinding().keyboardSetupText.setText(R.string.enable);
                }
                MainAdModel mainAdModel = AdManager.adConfig;
                // The one-time prompts run only when the ad config is loaded and its main-screen
                // permission dialog setting equals 1.
                if (mainAdModel != null && mainAdModel.getPermissionDialogMainscreen() == 1) {
                    // A stored keyboardEnable of 0 means the check has not run yet. Writing 1
                    // afterwards stops it from repeating on later runs.
                    if (PreferenceManager.readInteger(this$04, "keyboardEnable", 0) == 0) {
                        this$04.checkKeyboardEnabled(this$04, this$04);
                        PreferenceManager.writeInteger(this$04, "keyboardEnable", 1);
                    }
                    int readInteger = PreferenceManager.readInteger(this$04, "keyboardSet", 0);
                    // keyboardSet works the same way, but its action also waits until the keyboard
                    // is enabled, so it can fire on a later run rather than the first one.
                    if (InputMethodUtils.isKeyboardEnabled(this$04) && readInteger == 0) {
                        this$04.runDelayed();
                        PreferenceManager.writeInteger(this$04, "keyboardSet", 1);
                        break;
                    }
                }
                break;
            case 4:
                BritenixFragment this$05 = (BritenixFragment) target;
                int i4 = BritenixFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The adapter is updated with the fragment's activity, its current filteredItems
                // and the fragment's full list copy. Its filteredItems are then read again after
                // the update and passed to showListWithDelay. A null adapter or a null list throws
                // NullPointerException.
                BritenixAdapter adapter = this$05.adapter;
                Intrinsics.checkNotNull(adapter);
                androidx.fragment.app.FragmentActivity activity = this$05.P();
                BritenixAdapter adapter2 = this$05.adapter;
                Intrinsics.checkNotNull(adapter2);
                ArrayList<BritenixDataModel> arrayList = adapter2.filteredItems;
                Intrinsics.checkNotNull(arrayList);
                ArrayList<BritenixDataModel> arrayList2 = this$05.britenixListCopy;
                Intrinsics.checkNotNull(arrayList2);
                adapter.updateData(activity, arrayList, arrayList2);
                BritenixAdapter adapter3 = this$05.adapter;
                Intrinsics.checkNotNull(adapter3);
                ArrayList<BritenixDataModel> arrayList3 = adapter3.filteredItems;
                Intrinsics.checkNotNull(arrayList3);
                this$05.showListWithDelay(arrayList3);
                break;
            case 5:
                // Kind 5 was the carousel's own keyline refresh, which the served
                // CarouselLayoutManager now runs itself.
                break;
        }
    }
}
