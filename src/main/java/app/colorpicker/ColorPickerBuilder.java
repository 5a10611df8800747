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
