/*
 * Stores the key-stroke seek bar position as CKeyStroke, shows it in brackets, then has the
 * fragment reapply its key preferences.
 */
package app.bgimage;

import android.widget.SeekBar;

import app.binding.KeyPressBinding;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeyStrokeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final KeyPressCustomFragment fragment;

    public KeyStrokeSeekBarListener(KeyPressCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNull(seekBar);
        // Works in integer steps: progress 50 gives 50*6/100 = 3, stored as 3.0, and the label
        // shows 3*10/6 = 5 as [5]. The progress argument is ignored in favor of getProgress().
        int keyStrokeDelay = seekBar.getProgress() * 6 / 100;
        PreferenceManager.writeFloat(this.fragment.P(), KeyManageEnum.CKeyStroke.name(), keyStrokeDelay);
        String value = String.valueOf(keyStrokeDelay * 10 / 6);
        KeyPressBinding binding = this.fragment.binding;
        // A null binding throws UninitializedPropertyAccessException after the value has already
        // been stored.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newkeypressfragmentActivityBinding");
        }

        binding.keyStrokeValueText.setText("[" + value + "]");
        this.fragment.applyKeyPreferences();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
