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
