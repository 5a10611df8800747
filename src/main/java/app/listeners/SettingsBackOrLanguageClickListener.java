/*
 * Serves two buttons of the settings screen, chosen by the mode given at construction. The
 * language branch hands its intent to AdManager.showInterstitialOrNext rather than starting
 * LanguageActivity itself.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.LanguageActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;

import app.ads3.AdManager;

/**
 * Mode 0 goes back from MainSettingActivity; any other mode opens the
 * Language screen.
 */
public final class SettingsBackOrLanguageClickListener implements View.OnClickListener {

    public final int mode;
    public final MainSettingActivity activity;

    public SettingsBackOrLanguageClickListener(MainSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means back; mode 1 and mode -1 both open the language screen.
        if (this.mode != 0) {
            Intent intent = new Intent(this.activity, LanguageActivity.class);
            AdManager.showInterstitialOrNext(this.activity, intent);
        } else {
            this.activity.onBackPressed();
        }
    }
}
