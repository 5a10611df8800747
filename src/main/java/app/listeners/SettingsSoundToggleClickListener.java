/*
 * Handles two settings buttons chosen by mode: one flips the auto-capitalization preference, the
 * other opens the keyboard sound screen behind the ad step.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardSoundActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;
import app.prefs.PreferenceHelper;
import app.data.keyboard.KeyboardPrefs;

/**
 * Mode 0 flips the {@code KeyboardPrefs.keyAutoCapitalization} preference and
 * swaps its toggle icon; any other mode opens the keyboard sound screen.
 */
public final class SettingsSoundToggleClickListener implements View.OnClickListener {

    public final int mode;
    public final MainSettingActivity activity;

    public SettingsSoundToggleClickListener(MainSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero mode starts KeyboardSoundActivity through AdManager.showInterstitialOrNext
        // rather than startActivity.
        if (this.mode != 0) {
            Intent intent = new Intent(this.activity, KeyboardSoundActivity.class);
            AdManager.showInterstitialOrNext(this.activity, intent);
        } else {
            MainSettingActivity act = this.activity;
            // showNumberRowOn receives the keyAutoCapitalization value from before the flip. A
            // missing preference reads as false, so the first click stores true and shows
            // ic_tglon.
            if (act.showNumberRowOn = PreferenceHelper.getBoolean(act, KeyboardPrefs.keyAutoCapitalization, false)) {
                PreferenceHelper.putBoolean(act, KeyboardPrefs.keyAutoCapitalization, false);
                act.getBinding().autoCapitalToggle.setImageResource(R.drawable.ic_tgloff);
            } else {
                PreferenceHelper.putBoolean(act, KeyboardPrefs.keyAutoCapitalization, true);
                act.getBinding().autoCapitalToggle.setImageResource(R.drawable.ic_tglon);
            }
        }
    }
}
