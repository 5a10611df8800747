package app.ui.listeners;

import app.colorpicker.ColorChangeListener;

/**
 * index is stored, but a() never reads it.
 */
public final class IndexedActionListener implements ColorChangeListener {
    public final int index;

    public IndexedActionListener(int index) {
        this.index = index;
    }

    @Override
    public final void onColorChanged(int color) {
        // Neither variant needs to react.
    }
}
