package app.ui.listeners;

import app.colorpicker.ColorChangeListener;

/**
 * This implements d_2 with an empty a(), for callers that require a listener but need no reaction.
 */
public final class NoOpActionListener implements ColorChangeListener {
    @Override
    public final void onColorChanged(int color) {
        // Nothing to do.
    }
}
