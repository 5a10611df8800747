/*
 * Turns each seek-bar progress change into a font size, stores it as a float preference under
 * CFontSize and asks the fragment to reapply its font settings. Starting and stopping a drag only
 * check the argument for null.
 */
package app.bgimage;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AppCompatSeekBar fontSizeSeekBar;
    public final FontFragment fragment;

    public FontSizeSeekBarListener(AppCompatSeekBar appCompatSeekBar, FontFragment fontFragment) {
        this.fontSizeSeekBar = appCompatSeekBar;
        this.fragment = fontFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // maps the progress percentage onto a font size between 30 and the seek bar's max
        int fontSize = (this.fontSizeSeekBar.getMax() - 30) * i / 100 + 30;
        // The value is written on every change, whether or not the user caused it, because the
        // fromUser flag is not checked.
        PreferenceManager.writeFloat(this.fragment.g(), KeyManageEnum.CFontSize.name(), fontSize);
        this.fragment.applyFontSettings();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
