/*
 * Turns blur seek bar progress into a stored blur value and a shown label, then asks the activity
 * to schedule a delayed update.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FullyCustomKeyboardActivity activity;

    public BlurSeekBarListener(FullyCustomKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division truncates, and the stored value and the label use different scales. For
        // progress 57, blur is 57*20/100 = 11 while the label shows 570/100 = 5. Progress set by
        // code, not only by the user, runs this too.
        this.activity.blurValue = (progress * 20) / 100;
        PreferenceManager.writeInteger(this.activity.current, KeyManageEnum.CBackgroundBlur.name(), this.activity.blurValue);
        this.activity.getBinding().blurValueText.setText("[" + String.valueOf((progress * 10) / 100) + "]");
        this.activity.scheduleDelayedUpdate();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
