/*
 * Receives a color from the picker dialog that ColorItemClickListener opens and saves it as the
 * keyboard background. It writes the same two preferences as
 * KeyboardBackgroundFragment.applyBackgroundColor. Under the same conditions, it also repaints the
 * running keyboard's main view and input view with that color.
 */
package app.settings.ui;

import app.keyboard.InputMethodUtils;
import app.data.keyboard.KeyboardPrefs;
import colorpicker.builder.ColorPickListener;
import app.prefs.PreferenceHelper;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class KeyboardColorListener implements ColorPickListener {
    public final KeyboardBackgroundFragment fragment;

    public KeyboardColorListener(KeyboardBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorPicked(int i) {
        // The type is stored as "color_bg" before the color, the same order the fragment uses for
        // preset colors.
        PreferenceHelper.writeString(this.fragment.getActivity(), KeyboardPrefs.keyBackground, "color_bg");
        PreferenceHelper.writeInt(this.fragment.getActivity(), KeyboardPrefs.keyBackgroundColor, i);
        // An unset theme type reads as simpleTheme, so the repaint is skipped and only the saved
        // preferences change.
        String readString = PreferenceManager.readString(this.fragment.getActivity(), KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
        // Each link of the input method binding is checked before it is used. The keyboard
        // instance or its views may not exist while this settings screen is open.
        if (InputMethodUtils.isKeyboardEnabled(this.fragment.getActivity()) && InputMethodUtils.isKeyboardSelected(this.fragment.getActivity()) && readString != null && readString.equals(KeyManageEnum.neonTheme.name()) && FlorisBoardIME.Companion.getInstance() != null && FlorisBoardIME.Companion.getInstance().getUiBinding() != null && FlorisBoardIME.Companion.getInstance().getUiBinding().text != null && FlorisBoardIME.Companion.getInstance().getUiBinding().text.mainKeyboardView != null && FlorisBoardIME.Companion.getInstance().getUiBinding().inputView != null) {
            FlorisBoardIME.Companion.getInstance().getUiBinding().text.mainKeyboardView.setBackgroundColor(i);
            FlorisBoardIME.Companion.getInstance().getUiBinding().inputView.setBackgroundColor(i);
        }
    }
}
