/*
 * Reacts to the speed seek bar on the keyboard effect screen. On each progress change it stores
 * the raw progress. If the keyboard is enabled and selected and its background animation view
 * exists, it also updates that animation's speed. Finally it stores and shows a scaled value in
 * the fragment's label. The touch start and stop callbacks do nothing.
 */
package app.settings.ui;

import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;

import app.keyboard.InputMethodUtils;
import app.databinding.EffectFragmentBinding;
import androidx.fragment.app.FragmentActivity;
import keyboard.neon.newboard.databinding.FlorisboardBinding;
import keyboard.neon.newboard.databinding.TextInputviewLayoutBinding;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class KeyboardSpeedListener implements SeekBar.OnSeekBarChangeListener {
    public final KeyboardEffectFragment fragment;

    public KeyboardSpeedListener(KeyboardEffectFragment keyboardEffectFragment) {
        this.fragment = keyboardEffectFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        FragmentActivity hostActivity = this.fragment.getActivity();
        // The raw progress is saved before any keyboard check, so it is stored even when the
        // keyboard is not active.
        PreferenceManager.writeInteger(hostActivity, "KeyboardSpeedaAnimation", seekBar.getProgress());
        // The nested checks below fetch the binding again at each level. Only a non-null animation
        // view reaches the speed code.
        if (InputMethodUtils.isKeyboardEnabled(this.fragment.getActivity()) && InputMethodUtils.isKeyboardSelected(this.fragment.getActivity()) && FlorisBoardIME.Companion != null && FlorisBoardIME.Companion.getInstance() != null && FlorisBoardIME.Companion.getInstance().getUiBinding() != null) {
            FlorisboardBinding uiBinding = FlorisBoardIME.Companion.getInstance().getUiBinding();
            if ((uiBinding != null ? uiBinding.text : null) != null) {
                FlorisboardBinding uiBinding1 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                TextInputviewLayoutBinding text = uiBinding1 != null ? uiBinding1.text : null;
                if ((text != null ? text.keyboardBgAnim : null) != null) {
                    FlorisboardBinding uiBinding2 = FlorisBoardIME.Companion.getInstance().getUiBinding();
                    TextInputviewLayoutBinding text1 = uiBinding2 != null ? uiBinding2.text : null;
                    LottieAnimationView lottieAnimationView = text1 != null ? text1.keyboardBgAnim : null;
                    if (lottieAnimationView != null) {
                        // The effect mode is read with an empty default. An unset or unknown mode
                        // takes the last branch, which plays forward just like Normal.
                        String effect = PreferenceManager.readString(lottieAnimationView.getContext(), "effect_enable", "");
                        if (effect.equals("Normal")) {
                            lottieAnimationView.setRepeatMode(1);
                            lottieAnimationView.setRepeatCount(-1);
                            // Speed is the progress divided by ten, so a progress of 25 gives 2.5.
                            lottieAnimationView.setSpeed(((float) seekBar.getProgress()) / 10.0F);
                        } else if (effect.equals("Inverse")) {
                            lottieAnimationView.setRepeatMode(1);
                            lottieAnimationView.setRepeatCount(-1);
                            // The negated speed makes the animation play backwards, so a progress
                            // of 25 gives -2.5.
                            lottieAnimationView.setSpeed(((float) (-seekBar.getProgress())) / 10.0F);
                        } else {
                            // Same settings as Normal, with the speed set before the repeat
                            // settings.
                            lottieAnimationView.setSpeed(((float) seekBar.getProgress()) / 10.0F);
                            lottieAnimationView.setRepeatMode(1);
                            lottieAnimationView.setRepeatCount(-1);
                        }
                    }
                }
            }
        }
        // Integer division: a progress of 55 gives 550 / 100 = 5, and any progress below 10 gives
        // 0.
        int progress = (i * 10) / 100;
        PreferenceManager.writeInteger(this.fragment.getActivity(), "speed_progressTx", progress);
        EffectFragmentBinding effectFragmentBinding = this.fragment.binding;
        // The scaled value is shown in brackets, for example "[5]".
        effectFragmentBinding.txSpeedprogress.setText("[" + progress + "]");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
