/*
 * Turns seek bar changes into a "FontSizeValue" preference and, for the neon theme only, makes the
 * live keyboard view redraw. The theme key is captured when FontFragment builds the listener. The
 * live refresh also needs the keyboard enabled and selected, and an IME instance whose UI binding
 * has a text layout with a main keyboard view.
 */
package app.settings.ui;

import android.view.View;
import android.widget.SeekBar;

import app.keyboard.InputMethodUtils;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;
import keyboard.neon.newboard.ime.text.keyboard.TextKeyboardView;
import kotlin.jvm.internal.Intrinsics;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FontFragment fragment;
    public final String themeKey;

    public FontSizeSeekListener(FontFragment fragment, String str) {
        this.fragment = fragment;
        this.themeKey = str;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Maps progress linearly onto 30..max with integer division. With a max of 100, progress 0
        // gives 30, 50 gives 65 and 100 gives 100. It uses the callback's i rather than
        // getProgress().
        int max = (((seekBar.getMax() - 30) * i) / 100) + 30;
        // Stored for any theme and any keyboard state; only the refresh below depends on those.
        PreferenceManager.writeFloat(fragment.g(), "FontSizeValue", max);
        // The null check comes before equals, so a null theme key skips the refresh instead of
        // throwing.
        if ((InputMethodUtils.isKeyboardEnabled(fragment.g()) && InputMethodUtils.isKeyboardSelected(fragment.g())) && themeKey != null && themeKey.equals(KeyManageEnum.neonTheme.name()) && FlorisBoardIME.Companion.getInstance() != null && FlorisBoardIME.Companion.getInstance().getUiBinding() != null) {
            FlorisboardBinding uiBinding = FlorisBoardIME.Companion.getInstance().getUiBinding();
            TextKeyboardView textKeyboardView = null;
            if ((uiBinding != null ? uiBinding.text : null) != null) {
                FlorisboardBinding uiBinding2 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                if (uiBinding2 != null) {
                    TextInputviewLayoutBinding text = uiBinding2.text;
                    if (text != null) {
                        textKeyboardView = text.mainKeyboardView;
                    }
                }
                // textKeyboardView only gates the refresh. The view is looked up again from the
                // binding for each of the two calls below.
                if (textKeyboardView != null) {
                    FlorisboardBinding uiBinding3 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                    if (uiBinding3 != null) {
                        TextInputviewLayoutBinding text = uiBinding3.text;
                        if (text != null) {
                            View mainKeyboardView = text.mainKeyboardView;
                            if (mainKeyboardView != null) {
                                // invalidate schedules a redraw with the current state.
                                mainKeyboardView.invalidate();
                            }
                        }
                    }
                    FlorisboardBinding uiBinding4 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                    if (uiBinding4 != null) {
                        TextInputviewLayoutBinding text = uiBinding4.text;
                        if (text != null) {
                            View mainKeyboardView = text.mainKeyboardView;
                            if (mainKeyboardView != null) {
                                // requestLayout asks for a new measure and layout pass on top of
                                // the redraw.
                                mainKeyboardView.requestLayout();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Only the non-null parameter check runs; tracking start and stop need no action.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
