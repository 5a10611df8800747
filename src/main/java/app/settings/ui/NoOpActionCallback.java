package app.settings.ui;

import app.colorpicker.ColorChangeListener;

/**
 * Empty completion callback for the colour picker.
 */
public final class NoOpActionCallback implements ColorChangeListener {
    @Override
    public final void onColorChanged(int color) {
    }
}
