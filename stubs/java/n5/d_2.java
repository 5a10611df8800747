/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package n5;

import android.app.AlertDialog;
import android.content.Context;

import app.colorpicker.ColorPickListener;
import colorpicker.ColorPickerView;
import colorpicker.builder.ColorPickerBuilder;

/** The colour-picker builder under the short names the key-style screens call. */
public final class d_2 extends ColorPickerBuilder {
    public final ColorPickerView c;
    public final DialogBuilder a;

    public d_2(Context context) {
        super(context);
        c = colorPickerView;
        a = dialogBuilder;
    }

    public d_2 f(String title) {
        setTitle(title);
        return this;
    }

    public d_2 c(int color) {
        colorPickerView.editTextBackground = color;
        return this;
    }

    public d_2 d(m5.d_2 listener) {
        colorPickerView.onColorChanged = listener::a;
        return this;
    }

    public d_2 e(ColorPickListener listener) {
        pickListener = listener::onColorPicked;
        return this;
    }

    public AlertDialog a() {
        return build();
    }
}
