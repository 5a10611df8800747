package app.colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the colour-picker library, which no registry serves: an AlertDialog around a
 * ColorPickerView; OK hands the wheel's colour to the positive listener, the caller adds cancel.
 */
public final class ColorPickerBuilder {
    public final AlertDialog.Builder dialogBuilder;
    public final ColorPickerView colorPicker;

    public ColorPickerBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        colorPicker = new ColorPickerView(context);
        dialogBuilder.setView(colorPicker);
    }

    public ColorPickerBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    public ColorPickerBuilder setInitialColor(int color) {
        colorPicker.setColor(color);
        return this;
    }

    public ColorPickerBuilder setOnColorChanged(ColorChangeListener listener) {
        colorPicker.listener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveListener(ColorPickListener listener) {
        dialogBuilder.setPositiveButton(android.R.string.ok,
                (dialog, which) -> listener.onColorPicked(colorPicker.getColor()));
        return this;
    }

    public AlertDialog create() {
        return dialogBuilder.create();
    }
}
