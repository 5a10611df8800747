package app.colorpicker;

/**
 * Stand-in for the colour-picker library, which no registry serves: how ColorPickerView lays out
 * its swatches, 0 a flower (dots grow towards the rim) and 1 a circle (dots of one size).
 */
public final class ColorRenderer {
    public final int type;

    private ColorRenderer(int type) {
        this.type = type;
    }

    public static ColorRenderer of(int type) {
        return new ColorRenderer(type);
    }
}
