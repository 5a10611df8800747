/*
 * Replaces one palette entry and one gradient stop with a new colour, then refreshes the palette
 * list and the preview. The entry is found by position and the stop by matching oldColor, both
 * fixed at construction.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;

import java.util.ArrayList;

import app.language.SelectionItem;
import n5.b_2;

/**
 * Applies a newly picked color to the matching palette entry and replaces the old color in the
 * selected gradient colors.
 */
public final class GradientColorSelectListener implements b_2 {
    public final CBgGradientActivity activity;
    public final int position;
    public final int oldColor;

    public GradientColorSelectListener(CBgGradientActivity activity, int position, int oldColor) {
        this.activity = activity;
        this.position = position;
        this.oldColor = oldColor;
    }

    @Override
    public final void e(int color) {
        CBgGradientActivity activity = this.activity;
        int position = this.position;
        int oldColor = this.oldColor;
        ArrayList<SelectionItem> items = activity.colorItems;
        // position must be a valid index into colorItems, or set throws IndexOutOfBoundsException.
        items.set(position, new SelectionItem("", color));
        RecyclerView.Adapter adapter = activity.colorAdapter;
        adapter.notifyDataSetChanged();
        int[] colors = activity.selectedColors;
        int length = colors.length;
        int index = 0;
        // A linear search for the first stop equal to oldColor. With stops {R, G, R} and oldColor
        // R, only index 0 changes. With no match, index ends at -1 and the stops stay as they are,
        // but the preview still redraws.
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            } else if (colors[index] == oldColor) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            // Writes straight into the activity's selectedColors array, so the next call already
            // sees the new colour.
            colors[index] = color;
        }
        activity.updatePreview(activity.selectedColors);
    }
}
