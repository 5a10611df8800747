/*
 * Routes a click by type. Type 0 closes the custom keyboard editor after clearing its stored
 * custom and neon state. Any other type hands the click to the input method service's panel
 * handler. The context and payload are cast according to the type, so a mismatched pair throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;

import app.ads.ActivityHelper;
import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity;

import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final ContextWrapper context;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    CustomNeonKeyboardActivity activity = (CustomNeonKeyboardActivity) context;
                    Dialog dialog = (Dialog) payload;
                    // The flag is set before cleanup, so leaving the screen does not restore the
                    // theme a second time.
                    activity.skipApplyOnExit = true;
                    // Both resets run before applySavedTheme, so the theme is applied only after
                    // the custom and neon state has been cleared.
                    ActivityHelper.resetCustomState(activity);
                    ActivityHelper.resetNeonState(activity);
                    activity.hideKeyboard();
                    dialog.dismiss();
                    activity.applySavedTheme();
                    activity.finish();
                    return;
                }
            default:
                // Every type other than 0 lands here, so the context must be the service and the
                // payload a Kotlin BooleanRef.
                FlorisBoardIME.onPanelActionClick(
                        (FlorisBoardIME) context,
                        (kotlin.jvm.internal.Ref.BooleanRef) payload,
                        view
                );
                return;
        }
    }

    public DialogActionClickListener(ContextWrapper context, Object payload, int type) {
        this.type = type;
        this.context = context;
        this.payload = payload;
    }
}
