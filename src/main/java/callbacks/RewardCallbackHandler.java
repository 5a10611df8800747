package callbacks;

import app.bgimage.KeyPressCustomFragment;
import app.colorpicker.ColorPickListener;
import app.prefs.PreferenceHelper;
import keyboard.neon.newboard.KeyManageEnum;

/** The key-text colour picked in the key style page (type 0): shown on its swatch, saved, applied. */
public final class RewardCallbackHandler implements ColorPickListener {
    public final int type;
    public final KeyPressCustomFragment fragment;

    public RewardCallbackHandler(int type, KeyPressCustomFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onColorPicked(int color) {
        fragment.binding.imgTextColor.getDrawable().setTint(color);
        PreferenceHelper.putInt(fragment.P(), KeyManageEnum.CKeyTextColor.name(), color);
        fragment.applyKeyPreferences();
    }
}
