package app.listeners;

import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.LanguageActivity;

import app.prefs.PreferenceHelper;

public final class LanguageSaveClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageSaveClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    /**
     * selectedLanguagePos is the index of the chosen entry in allLanguages, so an out-of-range value
     * throws. The code is stored before restartApp is called.
     */
    @Override
    public void onClick(View view) {
        LanguageActivity languageActivity = this.activity;
        PreferenceHelper.putString(languageActivity, "language_key", languageActivity.allLanguages.get(languageActivity.selectedLanguagePos).code);
        this.activity.restartApp();
    }
}
