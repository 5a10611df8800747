/*
 * Turns the vertical key spacing seek bar into a stored spacing and label value, shows the label,
 * and refreshes the live keyboard through action 7, the same refresh the horizontal spacing bar
 * runs.
 */
package app.listeners;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import app.compat.ActivityActionRunnable;
import app.data.keyboard.KeyboardPrefs;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;

import keyboard.neon.newboard.ime.PreferenceManager;

public final class VerticalSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ChooseLayoutSettingActivity activity;
    public final String verticalValue;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 100 gives a spacing of 20, which is saved as 10 and shown as 10. Progress 7
        // truncates to a spacing of 1.
        this.activity.verticalSpace = seekBar.getProgress() * 20 / 100;
        ChooseLayoutSettingActivity activity = this.activity;
        PreferenceManager.writeFloat(activity, KeyboardPrefs.keyVerticalSpacing, activity.verticalSpace / 2);
        String value = String.valueOf(this.activity.verticalSpace * 10 / 20);
        PreferenceManager.writeString(this.activity, "txVerticalSpace", value);
        TextView verticalText = this.activity.verticalValueText;
        verticalText.setText("[" + value + "]");
        Activity hostActivity = this.activity;
        hostActivity.runOnUiThread(new ActivityActionRunnable(7, hostActivity));
    }

    public VerticalSpaceSeekListener(ChooseLayoutSettingActivity activity, String verticalValue) {
        this.activity = activity;
        this.verticalValue = verticalValue;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
