package app.bgimage;

import app.colorpicker.ColorChangeListener;

/**
 * Callback that only reads KeyPressCustomFragment.defaultCode and does nothing else.
 */
public final class NoOpCallback implements ColorChangeListener {
    @Override
    public final void onColorChanged(int color) {
        int code = KeyPressCustomFragment.defaultCode;
    }
}
