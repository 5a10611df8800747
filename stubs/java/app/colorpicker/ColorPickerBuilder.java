/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;

import colorpicker.ColorPickerView;

/** The colour-picker builder under the names the gradient screen calls. */
public final class ColorPickerBuilder extends colorpicker.builder.ColorPickerBuilder {
    public final ColorPickerView colorPicker;

    public ColorPickerBuilder(Context context) {
        super(context);
        colorPicker = colorPickerView;
    }

    public ColorPickerBuilder setOnColorChanged(m5.d_2 listener) {
        colorPickerView.onColorChanged = listener::a;
        return this;
    }

    public ColorPickerBuilder setPositiveListener(ColorPickListener listener) {
        pickListener = listener::onColorPicked;
        return this;
    }

    public ColorPickerBuilder setPositiveListener(n5.b_2 listener) {
        pickListener = listener::e;
        return this;
    }

    public AlertDialog create() {
        return build();
    }
}
