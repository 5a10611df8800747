/*
 * Runs one of several deferred actions picked by an integer kind, casting the stored target to the
 * type that kind expects. The actions are: show the soft keyboard for a view, restart a billing
 * connection, repaint a custom-keyboard background, fetch font data, refresh keyboard spacing,
 * configure a tips pager, or hand off to an emoji key view.
 */
package app.compat;

import app.ads3.AppManageUtils;

import app.callbacks.BillingSetupListener;
import bindings.ActivityTipsBinding;
import app.keyboard.InputMethodUtils;
import app.settings.ui.FontApiCallback;
import app.settings.ui.FontFragment;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import com.example.neonkeyboardnew.AdManage.MyApplication;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;
import com.example.neonkeyboardnew.Main.MainActivities.TipsActivityNew;


import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.media.emoji.EmojiKeyView;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): kinds 2, 4, 5, 6, 7 and 8 have their own cases, and every other
     * value, such as 0, 1 or 3, falls to the default emoji branch.
     */
    public final int kind;
    /**
     * Cast without a check in run(), so it must match the type the kind expects; a mismatch throws
     * ClassCastException when the runnable runs, not when it is built.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 4:
                BillingSetupListener billingSetupListener = (BillingSetupListener) this.target;
                // Nothing happens while the client is ready. Otherwise a new BillingSetupListener
                // for the same application starts the connection again.
                if (billingSetupListener.application.adLoader.isReady()) {
                    return;
                }
                MyApplication myApplication = billingSetupListener.application;
                if (myApplication.adLoader != null && !myApplication.adLoader.isReady()) {
                    myApplication.adLoader.startConnection(new BillingSetupListener(myApplication));
                    return;
                }
                return;
            case 5:
                FullyCustomKeyboardActivity fullyCustomKeyboardActivity = (FullyCustomKeyboardActivity) this.target;
                boolean z4 = FullyCustomKeyboardActivity.isInitialized;
                Intrinsics.checkNotNullParameter(fullyCustomKeyboardActivity, "this$0");
                // Invalidates the background view, then swaps in whatever drawable the activity
                // holds at run time.
                fullyCustomKeyboardActivity.getBinding().backgroundView.invalidate();
                fullyCustomKeyboardActivity.getBinding().backgroundView.setBackgroundDrawable(fullyCustomKeyboardActivity.backgroundDrawable);
                return;
            case 6:
                FontFragment fontFragment = (FontFragment) this.target;
                int i2 = FontFragment.ZERO;
                Intrinsics.checkNotNullParameter(fontFragment, "this$0");
                // Empty string is the default when nothing is stored under the MAIN_STICKER_API
                // key, so an unset preference takes the same path as an empty one.
                String fontApi = PreferenceManager.readString(fontFragment.g(), KeyManageEnum.MAIN_STICKER_API.name(), "");
                boolean isConnected = AppManageUtils.isNetworkConnected(fontFragment.g());
                if (isConnected) {
                    boolean isEmpty = fontApi == null || fontApi.length() == 0;
                    // Example: online with fontApi "" reports the error and returns without any
                    // network request.
                    if (isEmpty) {
                        Intrinsics.checkNotNullExpressionValue(fontApi, "fontApi");
                        fontFragment.reportError(fontApi, "Font Api response is null");
                        return;
                    }
                }
                // Reached online only with a non-empty fontApi, which FontApiCallback receives
                // along with the fragment; offline, nothing is reported or fetched.
                if (isConnected) {
                    RetrofitClientUnsplash.getStickerClient(fontFragment.g()).create(AllRetrofitInterface.class).getStickerStoreData().enqueue(new FontApiCallback(fontFragment, fontApi));
                    return;
                }
                return;
            case 7:
                ChooseLayoutSettingActivity chooseLayoutSettingActivity = (ChooseLayoutSettingActivity) this.target;
                int i3 = ChooseLayoutSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chooseLayoutSettingActivity, "this$0");
                // Spacing changes only when both InputMethodUtils checks on the activity's current
                // field pass; otherwise the runnable does nothing.
                if (InputMethodUtils.isKeyboardEnabled(chooseLayoutSettingActivity.current) && InputMethodUtils.isKeyboardSelected(chooseLayoutSettingActivity.current)) {
                    FlorisBoardIME.Companion companion = FlorisBoardIME.Companion_2;
                    // Each link from the companion through the IME instance, its UI binding and
                    // the text binding is null-checked, so the change is skipped silently if any
                    // is missing.
                    if (companion != null && companion.getInstance() != null && companion.getInstance().getUiBinding() != null) {
                        FlorisboardBinding uiBinding = companion.getInstance().getUiBinding();
                        Intrinsics.checkNotNull(uiBinding);
                        if (uiBinding.text != null) {
                            FlorisboardBinding uiBinding2 = companion.getInstance().getUiBinding();
                            if (uiBinding2 != null) {
                                TextInputviewLayoutBinding textInputviewLayoutBinding = uiBinding2.text;
                                if (textInputviewLayoutBinding != null) {
                                    textInputviewLayoutBinding.mainKeyboardView.changekeyboardverticalspce();
                                }
                            }
                        }
                    }
                }
                return;
            case 8:
                TipsActivityNew tipsActivityNew = (TipsActivityNew) this.target;
                int i4 = TipsActivityNew.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(tipsActivityNew, "this$0");
                ActivityTipsBinding binding = tipsActivityNew.binding;
                Intrinsics.checkNotNull(binding);
                // Keeps up to two pages on each side of the visible one alive instead of
                // rebuilding them on swipe.
                binding.viewPager.setOffscreenPageLimit(2);
                return;
            default:
                // Any kind without its own case lands here, so the target must then be an
                // EmojiKeyView.
                EmojiKeyView.handlePostedAction((EmojiKeyView) this.target);
                return;
        }
    }

    public ActivityActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
