/*
 * Handles two settings buttons chosen by mode: one flips the popup preference, the other opens the
 * app language screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.AppLanguagesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;
import app.prefs.PreferenceHelper;
import app.data.keyboard.KeyboardPrefs;

/**
 * Mode 0 flips the {@code KeyboardPrefs.keyPopupEnable} preference and swaps
 * its toggle icon; any other mode opens the app language screen.
 */
public final class SettingsToggleOrLanguageClickListener implements View.OnClickListener {

    public final int mode;
    public final MainSettingActivity activity;

    public SettingsToggleOrLanguageClickListener(MainSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Every non-zero mode builds the AppLanguagesActivity intent and leaves it to
        // AdManager.showInterstitialOrNext to start.
        if (this.mode != 0) {
            Intent intent = new Intent(this.activity, AppLanguagesActivity.class);
            AdManager.showInterstitialOrNext(this.activity, intent);
        } else {
            MainSettingActivity act = this.activity;
            // settingSwitchOn receives the keyPopupEnable value from before the flip. A missing
            // preference reads as false, so the first click enables popups and shows ic_tglon; the
            // next click reverses both.
            if (act.settingSwitchOn = PreferenceHelper.getBoolean(act, KeyboardPrefs.keyPopupEnable, false)) {
                PreferenceHelper.putBoolean(act, KeyboardPrefs.keyPopupEnable, false);
                act.getBinding().settingSwitchToggle.setImageResource(R.drawable.ic_tgloff);
            } else {
                PreferenceHelper.putBoolean(act, KeyboardPrefs.keyPopupEnable, true);
                act.getBinding().settingSwitchToggle.setImageResource(R.drawable.ic_tglon);
            }
        }
    }
}
