/* Stand-in (stubs/): part of the colour-picker library the app calls under this name (the tree
 * holds only two of its sliders, in colorpicker/); the library is not served. One working picker
 * stands behind all its names: a grid of swatches and an ok button that hands on the colour. */
package colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import colorpicker.ColorPickerView;
import colorpicker.callback.ActionCallback;

/**
 * Builds the colour-picker dialog: a ColorPickerView, a title, and an "ok" button that hands the
 * picked colour to the pick listener. Callers add the negative button through dialogBuilder.
 */
public class ColorPickerBuilder {
    public final ColorPickerView colorPickerView;
    public final DialogBuilder dialogBuilder;
    public java.util.function.IntConsumer pickListener;

    public ColorPickerBuilder(Context context) {
        colorPickerView = new ColorPickerView(context);
        dialogBuilder = new DialogBuilder(context);
        dialogBuilder.setView(colorPickerView);
    }

    public ColorPickerBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    public ColorPickerBuilder setInitialColor(int color) {
        colorPickerView.setInitialColor(color);
        return this;
    }

    public ColorPickerBuilder setEditTextBackground(int color) {
        colorPickerView.editTextBackground = color;
        return this;
    }

    public ColorPickerBuilder setActionCallback(ActionCallback callback) {
        colorPickerView.onColorChanged = callback::onComplete;
        return this;
    }

    public ColorPickerBuilder setColorPickListener(ColorPickListener listener) {
        pickListener = listener::onColorPicked;
        return this;
    }

    public AlertDialog build() {
        dialogBuilder.setPositiveButton("ok", (DialogInterface dialog, int which) -> {
            if (pickListener != null) {
                pickListener.accept(colorPickerView.getSelectedColor());
            }
        });
        return dialogBuilder.create();
    }

    /** AlertDialog.Builder with the short name its decompiled callers use for the negative button. */
    public static class DialogBuilder extends AlertDialog.Builder {
        public DialogBuilder(Context context) {
            super(context);
        }

        public AlertDialog.Builder b(String text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, listener);
        }
    }
}
