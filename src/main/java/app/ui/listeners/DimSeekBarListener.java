/*
 * Turns dim seek bar progress into a stored dim value and a label, schedules a delayed update, and
 * applies the dim alpha at once.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class DimSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FullyCustomKeyboardActivity activity;

    public DimSeekBarListener(FullyCustomKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For progress 57, dim is 57*90/100 = 51 while the label shows 570/100 = 5, both
        // truncated. fromUser is not checked, so progress set by code also writes the preference.
        this.activity.dimValue = (progress * 90) / 100;
        PreferenceManager.writeInteger(this.activity.current, KeyManageEnum.CBackgroundDim.name(), this.activity.dimValue);
        this.activity.getBinding().dimValueText.setText("[" + String.valueOf((progress * 10) / 100) + "]");
        this.activity.scheduleDelayedUpdate();
        this.activity.applyDimAlpha();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
