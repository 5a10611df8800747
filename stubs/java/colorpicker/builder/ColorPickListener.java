/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package colorpicker.builder;

/** Told the colour chosen when the picker's positive button is pressed. */
public interface ColorPickListener {
    void onColorPicked(int color);
}
