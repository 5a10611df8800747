/*
 * Handles a tap on one custom color row: it marks the row's position as selected in the adapter,
 * reports it through the adapter's colorCallback and refreshes every row; the position is not
 * saved to preferences here.
 */
package keyboard.theme.adapters;

import android.annotation.SuppressLint;
import android.view.View;

public final class CustomColorSelectListener implements View.OnClickListener {

    public final CustomColorListAdapter adapter;
    public final int position;

    public CustomColorSelectListener(CustomColorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.colorCallback.onSelected(null, position,"", adapter.activity);
        // A full refresh is used because the previously selected row, whose index is already
        // overwritten, also needs rebinding.
        adapter.notifyDataSetChanged();
    }
}
