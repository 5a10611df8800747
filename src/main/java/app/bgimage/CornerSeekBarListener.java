/*
 * Seek bar listener for key corner rounding. Each progress change is scaled to a 0–15 corner level
 * and stored as a string preference. It is also shown as a 0–10 label, and then
 * applyKeyPreferences re-sends all stored key values.
 */
package app.bgimage;

import android.widget.SeekBar;

import app.binding.KeyPressBinding;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class CornerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final KeyPressCustomFragment fragment;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both steps use integer division: progress 50 gives level 7 and label 4, while 100 gives
        // 15 and 10. fromUser is ignored, so any change is saved.
        int cornerLevel = (seekBar.getProgress() * 15) / 100;
        String label = String.valueOf((cornerLevel * 10) / 15);

        PreferenceManager.writeString(fragment.P(),
                KeyManageEnum.CKeyCorner.name(),
                String.valueOf(cornerLevel));

        KeyPressBinding binding = fragment.binding;

        binding.txCornerProgress.setText("[" + label + "]");
        fragment.applyKeyPreferences();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    public CornerSeekBarListener(KeyPressCustomFragment fragment) {
        this.fragment = fragment;
    }
}
