/*
 * Turns the horizontal key spacing seek bar into a stored spacing, a stored and displayed label
 * value, and a refresh of the live keyboard.
 */
package app.listeners;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import app.data.keyboard.KeyboardPrefs;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;

import keyboard.neon.newboard.ime.PreferenceManager;

public final class HorizontalSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ChooseLayoutSettingActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer math truncates here: progress 50 gives 10, and progress 7 gives 140 / 100 = 1.
        this.activity.horizontalSpace = seekBar.getProgress() * 20 / 100;
        ChooseLayoutSettingActivity activity = this.activity;
        // Half the spacing is saved as the float preference, so a spacing of 10 stores 5.
        PreferenceManager.writeFloat(activity, KeyboardPrefs.keyHorizontalSpacing, activity.horizontalSpace / 2);
        // The label rescales the spacing: progress 100 gives a spacing of 20 and a label of 10,
        // and a spacing of 10 shows 5.
        String value = String.valueOf(this.activity.horizontalSpace * 10 / 20);
        PreferenceManager.writeString(this.activity, "txHorizontalSpace", value);
        TextView horizontalText = this.activity.horizontalValueText;
        horizontalText.setText("[" + value + "]");
        Activity hostActivity = this.activity;
        // ActivityActionRunnable(7) lays out the live keyboard's keys again, which reads both spacings.
        // Seek bar callbacks already run on the UI thread, so runOnUiThread runs this immediately.
        hostActivity.runOnUiThread(new app.compat.ActivityActionRunnable(7, hostActivity));
    }

    public HorizontalSpaceSeekListener(ChooseLayoutSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
