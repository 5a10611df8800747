/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package app.ui.colorpicker;

import android.content.Context;

import app.callbacks.ActionCallback;
import app.colorpicker.ColorPickListener;
import colorpicker.ColorPickerView;

/** The colour-picker builder under the names the solid-colour screen calls. */
public final class ColorPickerBuilder extends colorpicker.builder.ColorPickerBuilder {
    public final ColorPickerView pickerView;

    public ColorPickerBuilder(Context context) {
        super(context);
        pickerView = colorPickerView;
    }

    public ColorPickerBuilder edittextsbackground(int color) {
        return (ColorPickerBuilder) setEditTextBackground(color);
    }

    public ColorPickerBuilder setOnColorChangedListener(ActionCallback callback) {
        colorPickerView.onColorChanged = callback::onAction;
        return this;
    }

    public ColorPickerBuilder setOnColorSelectedListener(ColorPickListener listener) {
        pickListener = listener::onColorPicked;
        return this;
    }
}
