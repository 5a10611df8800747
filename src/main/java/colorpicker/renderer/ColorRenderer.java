package colorpicker.renderer;

/** Swatch layout of ColorPickerView: type 0 lays hue across and lightness down, 1 the same in rounded cells. */
public final class ColorRenderer implements app.renderer.ColorRenderer {
    public final int type;

    public ColorRenderer(int type) {
        this.type = type;
    }
}
