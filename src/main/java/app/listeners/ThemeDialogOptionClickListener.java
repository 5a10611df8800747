/*
 * Button of a theme dialog that reloads one kind of theme, chosen by action, and then closes the
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;

public final class ThemeDialogOptionClickListener implements View.OnClickListener {

    public final int action; // 1 = reload the neon themes, 2 = reload the categories
    public final MainKeyboardThemesActivity activity;
    public final Dialog dialog;

    public ThemeDialogOptionClickListener(int action, MainKeyboardThemesActivity activity, Dialog dialog) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Any action other than 1 or 2 fetches nothing, but the dialog is still dismissed.
        if (action == 1) {
            activity.fetchStickerThemes();
        } else if (action == 2) {
            activity.fetchKeyboardThemes();
        }
        // Dismissal comes after the fetch call and runs once per click, whatever the action.
        dialog.dismiss();
    }
}
