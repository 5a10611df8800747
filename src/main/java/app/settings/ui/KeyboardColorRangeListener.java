/*
 * Persists the colour-range seek bar value and previews it live. Each change stores the raw value
 * as a float, stores a scaled display value and shows it in brackets. When the input method is
 * both enabled and selected and its background animation view exists, it stretches that view
 * horizontally by the bar's progress and keeps its vertical scale at 1.
 */
package app.settings.ui;

import android.widget.SeekBar;

import app.keyboard.InputMethodUtils;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class KeyboardColorRangeListener implements SeekBar.OnSeekBarChangeListener {
    public final KeyboardEffectFragment fragment;

    public KeyboardColorRangeListener(KeyboardEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {

        // Every change is written, whether it comes from the user or not, because fromUser is not
        // checked.
        PreferenceManager.writeFloat(fragment.g(), "KeyboardColorRangeAnimation", (float) value);
        // The label value uses integer division: 7 gives 70/15 = 4, and 15 gives 10.
        int finalValue = ((value * 10) / 15);
        PreferenceManager.writeInteger(fragment.g(), "range_progressTx", finalValue);
        fragment.binding.txRangeprogress.setText("[" + finalValue + "]");

        // Preview the new range on the running keyboard's background animation
        if(InputMethodUtils.isImeEnabled(fragment.g()) && InputMethodUtils.isImeSelected(fragment.g())){
            FlorisBoardIME.Companion companion = FlorisBoardIME.Companion;
            if(companion != null && companion.getInstance()!=null && companion.getInstance().getUiBinding()!=null && companion.getInstance().getUiBinding().text!=null && companion.getInstance().getUiBinding().text.keyboardBgAnim!=null){

                if(companion.getInstance().getUiBinding()!=null && companion.getInstance().getUiBinding().text != null && companion.getInstance().getUiBinding().text.keyboardBgAnim!=null){
                    // The raw progress becomes the horizontal scale factor, so progress 3 draws
                    // the view at three times its width.
                    companion.getInstance().getUiBinding().text.keyboardBgAnim.setScaleX(seekBar.getProgress());
                }

                if(companion.getInstance().getUiBinding()!=null && companion.getInstance().getUiBinding().text != null && companion.getInstance().getUiBinding().text.keyboardBgAnim!=null){
                    companion.getInstance().getUiBinding().text.keyboardBgAnim.setScaleY(1);
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
