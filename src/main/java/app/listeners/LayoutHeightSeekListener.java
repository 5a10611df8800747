/*
 * Maps the keyboard height seek bar to a stored size and a displayed 0 to 10 value. When this
 * keyboard is the enabled and selected input method, it also resizes the running keyboard and, for
 * a custom theme, redraws its background to fit.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import app.data.keyboard.KeyboardPrefs;
import app.keyboard.InputMethodUtils;
import com.example.neonkeyboardnew.Main.MainActivities.ChooseLayoutSettingActivity;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.core.InputLayoutView;

public final class LayoutHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ChooseLayoutSettingActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 100 gives 100 * 45 / 100 = 45, and progress 50 truncates to 22.
        activity.keyboardHeight = seekBar.getProgress() * 45 / 100;
        ChooseLayoutSettingActivity settingActivity = activity;
        PreferenceManager.writeFloat(settingActivity, KeyboardPrefs.keySizeSeek, settingActivity.keyboardHeight);
        // The label rescales the height back, so a height of 45 shows 45 * 10 / 45 = 10.
        String value = String.valueOf(activity.keyboardHeight * 10 / 45);
        TextView heightText = activity.heightValueText;
        heightText.setText("[" + value + "]");
        ChooseLayoutSettingActivity currentActivity = activity;
        // Resize the running keyboard only when it is enabled and selected
        if (InputMethodUtils.isKeyboardEnabled(currentActivity.current) && InputMethodUtils.isKeyboardSelected(currentActivity.current)) {
            // Each link from the companion to the service instance, its UI binding and its input
            // view is null-checked, so a missing service or view skips the resize instead of
            // throwing.
            FlorisBoardIME.Companion companion = FlorisBoardIME.Companion;
            if (companion != null && companion.getInstance() != null && companion.getInstance().getUiBinding() != null) {
                FlorisboardBinding uiBinding = companion.getInstance().getUiBinding();
                if (uiBinding.inputView != null) {
                    FlorisboardBinding currentBinding = companion.getInstance().getUiBinding();
                    if (currentBinding != null) {
                        InputLayoutView inputView = currentBinding.inputView;
                        if (inputView != null) {
                            inputView.heightincrement();
                        }
                    }
                    // themeType must be non-null here. Only a custom theme gets its background
                    // redrawn, and only when the input view exists.
                    if (currentActivity.themeType.equals(KeyManageEnum.customTheme.name())) {
                        companion.getInstance().changeKbBgForCustomTheme();
                    }
                }
            }
        }
    }

    public LayoutHeightSeekListener(ChooseLayoutSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
