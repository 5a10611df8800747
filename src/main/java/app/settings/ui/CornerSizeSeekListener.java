/*
 * Maps a seek bar's progress to a corner value and stores it twice: the scaled value as a string
 * under "corner_value", and a 0–10 label number as an integer under "corner_progressTx". It then
 * shows the label and asks the fragment to refresh the keyboard.
 */
package app.settings.ui;

import android.widget.SeekBar;

import app.databinding.KeyPressFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class CornerSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final KeypressFragment fragment;

    public CornerSizeSeekListener(KeypressFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNull(seekBar);
        // Integer math with a max of 100 gives 0–15. Progress 50 gives 7, 100 gives 15, and
        // anything below 7 gives 0.
        int progress = (seekBar.getProgress() * 15) / 100;
        PreferenceManager.writeString(fragment.g(), "corner_value", String.valueOf(progress));
        // Scales back to a 0–10 label: 7 becomes 70 / 15 = 4, and 15 becomes 10. Both preferences
        // are written before the binding is checked.
        int progressBy = (progress * 10) / 15;
        PreferenceManager.writeInteger(fragment.g(), "corner_progressTx", progressBy);
        KeyPressFragmentBinding keyPressFragmentBinding = fragment.binding;
        if (keyPressFragmentBinding != null) {
            keyPressFragmentBinding.cornerValueText.setText("[" + progressBy + "]");
            fragment.refreshKeyboard();
            return;
        }
        // A null binding throws here after both values are already saved, and the keyboard is not
        // refreshed.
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
