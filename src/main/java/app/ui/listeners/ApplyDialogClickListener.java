/*
 * Click listener that shows the keyboard panel of a FullyCustomKeyboardActivity, switches the
 * toggle icon to its down state and records the panel as visible, then dismisses the given dialog.
 * The activity and dialog are fixed when the listener is built.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyDialogClickListener implements View.OnClickListener {
    public final FullyCustomKeyboardActivity activity;
    public final Dialog dialog;

    public ApplyDialogClickListener(FullyCustomKeyboardActivity fullyCustomKeyboardActivity, Dialog dialog) {
        this.activity = fullyCustomKeyboardActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FullyCustomKeyboardActivity this$0 = this.activity;
        Dialog dialog = this.dialog;
        boolean z = FullyCustomKeyboardActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The flag, the panel visibility and the icon are updated together, and the dialog is
        // dismissed only after the panel is shown.
        this$0.isKeyboardPanelVisible = true;
        this$0.getBinding().keyboardPanel.setVisibility(View.VISIBLE);
        this$0.getBinding().keyboardToggleIcon.setImageResource(R.drawable.ic_keyboard_down);
        dialog.dismiss();
    }
}
