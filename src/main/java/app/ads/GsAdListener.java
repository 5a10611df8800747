package app.ads;

import app.bgimage.KeyPressCustomFragment;
import app.colorpicker.ColorPickListener;
import app.prefs.PreferenceHelper;
import keyboard.neon.newboard.KeyManageEnum;

/** The key-border colour picked in the key style page: shown on its swatch, saved, applied. */
public final class GsAdListener implements ColorPickListener {
    public final KeyPressCustomFragment fragment;

    public GsAdListener(KeyPressCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorPicked(int color) {
        fragment.binding.imgKeyStrokeColor.getDrawable().setTint(color);
        PreferenceHelper.putInt(fragment.P(), KeyManageEnum.CKeyStrokeColor.name(), color);
        fragment.applyKeyPreferences();
    }
}
