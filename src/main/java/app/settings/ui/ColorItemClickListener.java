/*
 * Handles a tap on a cell in the keyboard background color grid. It first stores the tapped index
 * on the fragment, because both branches read the item back through selectedPosition. An item
 * whose key contains "custom_color" opens a color picker dialog, and the color picked there goes
 * to KeyboardColorListener. Any other item is applied at once through the fragment's
 * applyBackgroundColor.
 */
package app.settings.ui;

import android.app.Activity;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.List;

import app.ui.callbacks.SelectionCallback;
import colorpicker.builder.ColorPickerBuilder;
import colorpicker.renderer.ColorRenderer;

public final class ColorItemClickListener implements SelectionCallback {
    public final KeyboardBackgroundFragment fragment;

    public ColorItemClickListener(KeyboardBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(List list, Integer num, String str, Activity activity) {
        this.fragment.selectedPosition = num;
        // This is a substring test. The color entries built by the fragment have an empty key, so
        // they never match here or in the default_color test below.
        if (this.fragment.colorItems.get(this.fragment.selectedPosition).key.contains("custom_color")) {
            ColorPickerBuilder builder = new ColorPickerBuilder(this.fragment.getActivity());
            builder.setTitle("Choose color");
            int color = this.fragment.getResources().getColor(R.color.black);
            builder.colorPickerView.setColorEditTextColor(color);
            builder.setEditTextBackground(this.fragment.getResources().getColor(R.color.editboxcolor));
            // The renderer and the density of 12 only set how the picker draws its colors; they do
            // not change what is stored.
            ColorRenderer renderer = com.google.gson.internal.b_2.i(1);
            builder.colorPickerView.setRenderer(renderer);
            builder.colorPickerView.setDensity(12);
            builder.setActionCallback(new NoOpActionCallback());
            // The picked int is saved and applied by KeyboardColorListener, not by this method.
            builder.setColorPickListener(new KeyboardColorListener(this.fragment));
            NoOpClickListener cancelListener = new NoOpClickListener();
            builder.dialogBuilder.setNegativeButton("cancel", cancelListener);
            // The early return keeps the picker branch from also applying a color now; a color is
            // written only once the user picks one.
            builder.build().show();
            return;
        }
        // -16777216 is opaque black
        this.fragment.applyBackgroundColor(this.fragment.colorItems.get(this.fragment.selectedPosition).key.contains("default_color")
                ? -16777216 : this.fragment.colorItems.get(this.fragment.selectedPosition).count);
    }
}
