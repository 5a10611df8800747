package app.ui.listeners;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;

import app.colorpicker.ColorChangeListener;

/**
 * Has no effect; it only reads a static constant.
 */
public final class NoOpColorCallback implements ColorChangeListener {
    @Override
    public final void onColorChanged(int color) {
        int i = CBgColorActivity.DEFAULT_INDEX;
    }
}
