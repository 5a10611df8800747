/*
 * A single Runnable whose work is chosen by actionId and applied to target, cast to the type that
 * id expects. Id 1 repaints a custom keyboard screen's background with its keyboardBgColor. Id 2
 * sets a looping speed on the running input method's background animation. Id 3 closes a theme
 * preview's download dialog and applies its theme. Any other id passes the target to
 * FlorisBoardIME.runPostedTask. Each id must come with the matching target type, or the cast
 * throws ClassCastException.
 */
package app.tasks;


import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;

import java.util.ArrayList;

import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

import app.keyboard.InputMethodUtils;
import app.settings.ui.KeyboardEffectFragment;
import model.ThemeItem;

public final class ActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public ActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 1:
                FullyCustomKeyboardActivity fullyCustomKeyboardActivity = (FullyCustomKeyboardActivity) this.target;
                boolean z = FullyCustomKeyboardActivity.isInitialized;
                // This throws if target is null, before any view is touched.
                Intrinsics.checkNotNullParameter(fullyCustomKeyboardActivity, "this$0");
                fullyCustomKeyboardActivity.getBinding().backgroundView.invalidate();
                // The colour is read from the activity's field when the runnable runs, not when it
                // was built.
                fullyCustomKeyboardActivity.getBinding().backgroundView.setBackgroundColor(fullyCustomKeyboardActivity.keyboardBgColor);
                return;
            case 2:
                KeyboardEffectFragment keyboardEffectFragment = (KeyboardEffectFragment) this.target;
                int i = KeyboardEffectFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(keyboardEffectFragment, "this$0");
                // Every condition must hold: InputMethodUtils reports the keyboard enabled and
                // selected, and a service instance with a UI binding exists. Otherwise nothing
                // changes.
                if (InputMethodUtils.isImeEnabled(keyboardEffectFragment.g()) && InputMethodUtils.isImeSelected(keyboardEffectFragment.g()) && FlorisBoardIME.Companion != null && FlorisBoardIME.Companion.getInstance() != null && FlorisBoardIME.Companion.getInstance().getUiBinding() != null) {
                    FlorisboardBinding uiBinding = FlorisBoardIME.Companion.getInstance().getUiBinding();
                    LottieAnimationView lottieAnimationView = null;
                    // The binding is fetched again at each level and every level is null-checked,
                    // so a missing text layout or animation view skips the update.
                    if ((uiBinding == null ? null : uiBinding.text) != null) {
                        FlorisboardBinding uiBinding2 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                        if (uiBinding2 != null) {
                            TextInputviewLayoutBinding textInputviewLayoutBinding = uiBinding2.text;
                            lottieAnimationView = textInputviewLayoutBinding == null ? null : textInputviewLayoutBinding.keyboardBgAnim;
                        }
                        if (lottieAnimationView != null) {
                            FlorisboardBinding uiBinding3 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                            if (uiBinding3 != null) {
                                TextInputviewLayoutBinding textInputviewLayoutBinding2 = uiBinding3.text;
                                LottieAnimationView lottieAnimationView2 = textInputviewLayoutBinding2 == null ? null : textInputviewLayoutBinding2.keyboardBgAnim;
                                if (lottieAnimationView2 != null) {
                                    // Repeat mode 1 is RESTART and a count of -1 is INFINITE, so
                                    // the animation loops from its start without end.
                                    lottieAnimationView2.setRepeatMode(1);
                                    lottieAnimationView2.setRepeatCount(-1);
                                    // savedIndex is divided by 10, so a saved index of 15 gives
                                    // speed 1.5 and 10 gives normal speed.
                                    lottieAnimationView2.setSpeed(keyboardEffectFragment.savedIndex / 10.0f);
                                }
                            }
                        }
                    }
                }
                return;
            case 3:
                KeyboardThemePreviewActivity keyboardThemePreviewActivity = (KeyboardThemePreviewActivity) this.target;
                ArrayList<ThemeItem> arrayList = KeyboardThemePreviewActivity.keyboardTempList;
                Intrinsics.checkNotNullParameter(keyboardThemePreviewActivity, "this$0");
                // The download dialog is closed first, then the current theme is applied to the
                // preview.
                keyboardThemePreviewActivity.dismissDownloadDialog();
                keyboardThemePreviewActivity.applyCurrentTheme();
                return;
            default:
                // Every id other than 1 to 3, including negative ids, ends up here.
                FlorisBoardIME.runPostedTask((FlorisBoardIME) this.target);
                return;
        }
    }
}
