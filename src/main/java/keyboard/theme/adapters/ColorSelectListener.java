/*
 * Handles a tap on one color row: it stores the row's position as the adapter's selection and in
 * preferences under "neonColorPosition", reports it through the adapter's colorCallback, and
 * redraws every row so only the new choice shows its check mark.
 */
package keyboard.theme.adapters;

import android.annotation.SuppressLint;
import android.view.View;

import keyboard.neon.newboard.ime.PreferenceManager;

public final class ColorSelectListener implements View.OnClickListener {

    public final ColorListAdapter adapter;
    public final int position;

    public ColorSelectListener(ColorListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        PreferenceManager.writeInteger(adapter.activity,"neonColorPosition", adapter.selectedPosition);
        adapter.colorCallback.onSelected(null, position,"", adapter.activity);
        // A full refresh is used because the previously selected row also needs rebinding, and its
        // index was overwritten above.
        adapter.notifyDataSetChanged();
    }
}
