/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package colorpicker.renderer;

/** Swatch layout of ColorPickerView: type 0 lays hue across and lightness down, 1 the same in rounded cells. */
public final class ColorRenderer implements app.renderer.ColorRenderer {
    public final int type;

    public ColorRenderer(int type) {
        this.type = type;
    }
}
