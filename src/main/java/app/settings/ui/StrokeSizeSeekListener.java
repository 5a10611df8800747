/*
 * Maps a seek bar's progress to a stroke size stored as a float under "stroke_size". It also
 * stores a 0–10 label under "stroke_progressTx", shows that label in brackets and asks the
 * fragment to refresh the keyboard.
 */
package app.settings.ui;

import android.widget.SeekBar;

import app.databinding.KeyPressFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class StrokeSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final KeypressFragment fragment;

    public StrokeSizeSeekListener(KeypressFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNull(seekBar);
        // Integer division happens before the float write, so with a max of 100 only whole sizes
        // 0–6 are stored. Progress 16 gives 0, 17 gives 1 and 50 gives 3.
        int progress = (seekBar.getProgress() * 6) / 100;
        PreferenceManager.writeFloat(fragment.g(), "stroke_size", progress);
        // Label is size × 10 / 6: 1 gives 1, 3 gives 5, 6 gives 10.
        int progressBy = (progress * 10) / 6;
        PreferenceManager.writeInteger(fragment.g(), "stroke_progressTx", progressBy);
        KeyPressFragmentBinding keyPressFragmentBinding = fragment.binding;
        if (keyPressFragmentBinding != null) {
            keyPressFragmentBinding.strokeValueText.setText("[" + progressBy + "]");
            fragment.refreshKeyboard();
            return;
        }
        // A null binding throws here after both preferences are already saved, so the keyboard is
        // not refreshed.
        Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
        throw null;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
