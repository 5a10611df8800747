/*
 * Routes a view click to one of several screen actions, chosen by the action code given at
 * construction, with target holding the object that the chosen branch acts on. Both fields are
 * final, so one instance always performs the same action. The target must have the type that its
 * code's branch casts to, or the click fails with a ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.AppLanguagesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.MainActivities.NeonKeyboardPreviewActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.bgimage.KeyPressCustomFragment;
import app.callbacks.CallbackAdapter;
import app.screens.ContactBlockFragment;
import keyboard.neon.newboard.databinding.ClipboardViewLayoutBinding;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            case 1:
                KeyPressCustomFragment fragment = (KeyPressCustomFragment) target;
                androidx.fragment.app.FragmentActivity hostActivity = fragment.P();
                // Code 1 builds a colour picker dialog for the fragment, passing the fragment's
                // P() result to its constructor, registers its listeners and shows the dialog at
                // the end of this branch.
                n5.d_2 colorPicker = new n5.d_2(hostActivity);
                colorPicker.f("Choose Color");
                colorPicker.c.setColorEditTextColor(fragment.m().getColor(R.color.black));
                colorPicker.c(fragment.m().getColor(R.color.editboxcolor));
                colorPicker.c.setRenderer(com.google.gson.internal.b_2.i(1));
                colorPicker.c.setDensity(12);
                colorPicker.d(new IndexedActionListener(1));
                colorPicker.e(new CallbackAdapter(2, fragment));
                // Action 1 makes DialogButtonListener's onClick do nothing, so this cancel button
                // adds no dismiss call of its own.
                DialogButtonListener dialogButtonListener = new DialogButtonListener(1);
                colorPicker.a.b("cancel", dialogButtonListener);
                colorPicker.a().show();
                return;
            case 2:
                AppLanguagesActivity appLanguagesActivity = (AppLanguagesActivity) target;
                appLanguagesActivity.finish();
                return;
            case 3:
                KeyboardThemePreviewActivity keyboardThemePreviewActivity = (KeyboardThemePreviewActivity) target;
                keyboardThemePreviewActivity.applyPendingTheme();
                return;
            case 4:
                NeonKeyboardPreviewActivity neonKeyboardPreviewActivity = (NeonKeyboardPreviewActivity) target;
                neonKeyboardPreviewActivity.applyKeyboard();
                return;
            case 5:
                ContactBlockFragment contactBlockFragment = (ContactBlockFragment) target;
                // Asks for an event insert with the calendar item MIME type; if the call throws
                // ActivityNotFoundException, the stack trace is printed and the click simply ends.
                try {
                    Intent intent = new Intent("android.intent.action.INSERT");
                    intent.setType("vnd.android.cursor.item/event");
                    contactBlockFragment.V(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            // Every other code, negatives included, goes to the clipboard view handler, so the
            // target must then be a ClipboardViewLayoutBinding.
            default:
                FlorisBoardIME.onClipboardViewClick((ClipboardViewLayoutBinding) target, view);
        }
    }

    public ActionClickListener2(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }
}
