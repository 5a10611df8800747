/*
 * Click handler for a LanguageActivity confirm dialog. When the activity's systemLanguageActive
 * flag is set, it switches the system-language toggle to the on icon and stores true under
 * "active_system_Language".
 */
package app.listeners;

import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.LanguageActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.prefs.PreferenceHelper;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageDialogClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override
    public void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        if (languageActivity.systemLanguageActive) {
            languageActivity.systemLanguageToggle.setImageResource(R.drawable.ic_tglon);
            PreferenceHelper.putBoolean(this.activity, "active_system_Language", true);
            languageActivity = this.activity;
        }
        // Reached on both paths, so the dialog closes whether or not the preference changed.
        languageActivity.confirmDialog.dismiss();
    }
}
