/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package com.google.gson.internal;

import colorpicker.renderer.ColorRenderer;

/** The colour picker's renderer factory, under the name its callers use. */
public final class b_2 {
    private b_2() {
    }

    public static ColorRenderer i(int type) {
        return new ColorRenderer(type);
    }
}
