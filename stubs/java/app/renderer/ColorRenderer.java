/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package app.renderer;

/** The colour picker's renderer under the name the gradient screen imports. */
public interface ColorRenderer extends o5.a_2 {
}
