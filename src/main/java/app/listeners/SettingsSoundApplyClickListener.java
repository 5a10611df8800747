/*
 * Handles two settings toggles, picked by mode. Each branch reads a stored boolean, writes its
 * opposite and updates the matching UI, so repeated clicks alternate between the two states. Each
 * branch also copies the value read before the flip into a field of the activity.
 */
package app.listeners;

import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.prefs.PreferenceHelper;
import app.data.keyboard.KeyboardPrefs;

import keyboard.neon.newboard.KeyManageEnum;

/**
 * Mode 0 flips the sound preference ({@code KeyManageEnum.isSoundApplyOn})
 * and updates the sound controls; any other mode flips the
 * {@code KeyboardPrefs.keyShowNumber} preference and swaps its toggle icon.
 */
public final class SettingsSoundApplyClickListener implements View.OnClickListener {

    public final int mode;
    public final MainSettingActivity activity;

    public SettingsSoundApplyClickListener(MainSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            // soundOn gets the value from before the flip; a missing preference reads as false, so
            // the first click ever turns sound on and calls applySoundOn.
            boolean enabled = this.activity.soundOn
                = PreferenceHelper.getBoolean(this.activity, KeyManageEnum.isSoundApplyOn.name(), false);
            String prefKey = KeyManageEnum.isSoundApplyOn.name();
            if (enabled) {
                PreferenceHelper.putBoolean(this.activity, prefKey, false);
                // The preference is written before the controls are updated, so these methods see
                // the new stored value.
                this.activity.disableSoundControls();
            } else {
                PreferenceHelper.putBoolean(this.activity, prefKey, true);
                this.activity.applySoundOn();
            }
        } else {
            MainSettingActivity act = this.activity;
            // Here a missing keyShowNumber reads as true, so the first click turns it off and
            // shows ic_tgloff; autoSuggestionOn keeps the value from before the flip.
            if (act.autoSuggestionOn = PreferenceHelper.getBoolean(act, KeyboardPrefs.keyShowNumber, true)) {
                PreferenceHelper.putBoolean(act, KeyboardPrefs.keyShowNumber, false);
                act.getBinding().numberRowToggle.setImageResource(R.drawable.ic_tgloff);
            } else {
                PreferenceHelper.putBoolean(act, KeyboardPrefs.keyShowNumber, true);
                act.getBinding().numberRowToggle.setImageResource(R.drawable.ic_tglon);
            }
        }
    }
}
