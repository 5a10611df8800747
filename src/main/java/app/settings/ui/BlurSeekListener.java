/*
 * Handles a seek bar in KeypressFragment. Each change stores the raw progress under "blur_value"
 * and shows a scaled number in the fragment's bracketed label. When the keyboard is enabled and
 * selected and the IME instance has a UI binding, it also sets the alpha of the keyboard
 * background animation view as a live preview. Touch start and stop need no action.
 */
package app.settings.ui;

import android.view.View;
import android.widget.SeekBar;

import app.databinding.KeyPressFragmentBinding;
import app.keyboard.InputMethodUtils;
import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final KeypressFragment fragment;

    public BlurSeekListener(KeypressFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // The raw progress is stored, not the scaled label value. It is written before the binding
        // check, so it persists even when a missing binding makes the method throw.
        PreferenceManager.writeFloat(fragment.g(), "blur_value", (float) i);
        Intrinsics.checkNotNull(seekBar);
        // The label uses integer math, progress × 10 / 100. Progress 0–9 gives 0, 45 gives 4 and
        // 100 gives 10.
        int progress = (seekBar.getProgress() * 10) / 100;
        // Exactly 30 is shown as 0 rather than 3. Neighbours such as 29 (label 2) and 31 (label 3)
        // are not affected.
        if (seekBar.getProgress() == 30) {
            progress = 0;
        }
        KeyPressFragmentBinding keyPressFragmentBinding = fragment.binding;
        if (keyPressFragmentBinding == null) {
            // This is a lateinit-style check: a null binding raises
            // UninitializedPropertyAccessException, and the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("keypressfragmentActivityBinding");
            throw null;
        }
        keyPressFragmentBinding.blurValueText.setText("[" + progress + "]");
        // The live preview needs all of these: the keyboard enabled, the keyboard currently
        // selected, and a non-null IME instance with a UI binding. Otherwise only the preference
        // and the label change.
        if ((InputMethodUtils.isKeyboardEnabled(fragment.g()) && InputMethodUtils.isKeyboardSelected(fragment.g())) && FlorisBoardIME.Companion.getInstance() != null && FlorisBoardIME.Companion.getInstance().getUiBinding() != null) {
            FlorisboardBinding uiBinding = FlorisBoardIME.Companion.getInstance().getUiBinding();
            Intrinsics.checkNotNull(uiBinding);
            if (uiBinding.text != null) {
                FlorisboardBinding uiBinding2 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                Intrinsics.checkNotNull(uiBinding2);
                if (uiBinding2.text.keyboardBgAnim != null) {
                    View view = null;
                    FlorisboardBinding uiBinding3 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                    if (uiBinding3 != null) {
                        TextInputviewLayoutBinding textInputviewLayoutBinding = uiBinding3.text;
                        if (textInputviewLayoutBinding != null) {
                            view = textInputviewLayoutBinding.keyboardBgAnim;
                        }
                    }
                    // The binding is looked up again, so a view that went away between the checks
                    // ends the method without an error.
                    if (view == null) {
                        return;
                    }
                    // Alpha is progress divided by max, so 30 on a max of 100 gives 0.3. The
                    // label's special case for 30 does not apply here.
                    view.setAlpha(((float) seekBar.getProgress()) / ((float) seekBar.getMax()));
                }
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
