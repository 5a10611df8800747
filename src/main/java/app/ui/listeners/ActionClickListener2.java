package app.ui.listeners;

import app.colorpicker.ColorPickerBuilder;
import app.colorpicker.ColorRenderer;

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

/**
 * Same dispatch pattern with an untyped target. Any action outside 0–5, including negatives, goes
 * to the clipboard view.
 */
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
                ColorPickerBuilder colorPicker = new ColorPickerBuilder(hostActivity);
                colorPicker.setTitle("Choose Color");
                colorPicker.colorPicker.setColorEditTextColor(fragment.m().getColor(R.color.black));
                colorPicker.setInitialColor(fragment.m().getColor(R.color.editboxcolor));
                colorPicker.colorPicker.setRenderer(ColorRenderer.of(1));
                // The cancel button uses DialogButtonListener(1), whose own click does nothing.
                colorPicker.colorPicker.setDensity(12);
                colorPicker.setOnColorChanged(new IndexedActionListener(1));
                colorPicker.setPositiveListener(new CallbackAdapter(2, fragment));
                DialogButtonListener dialogButtonListener = new DialogButtonListener(1);
                colorPicker.dialogBuilder.setNegativeButton("cancel", dialogButtonListener);
                colorPicker.create().show();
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
                // If no app handles the insert-event intent, the exception is logged and the click
                // has no other effect.
                try {
                    Intent intent = new Intent("android.intent.action.INSERT");
                    intent.setType("vnd.android.cursor.item/event");
                    contactBlockFragment.V(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                FlorisBoardIME.onClipboardViewClick((ClipboardViewLayoutBinding) target, view);
        }
    }

    public ActionClickListener2(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }
}
