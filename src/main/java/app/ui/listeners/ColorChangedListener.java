package app.ui.listeners;

/** The gradient screen's "colour changed" hook for a new colour; the chosen colour is taken on OK. */
public final class ColorChangedListener implements m5.d_2 {
    public final int index;

    public ColorChangedListener(int index) {
        this.index = index;
    }

    @Override
    public final void a() {
    }
}
