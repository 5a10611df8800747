/*
 * Routes a row tap by mode to one of two adapters. Mode 0 passes a SeeAllDiffAdapter's items list
 * and the stored position to its clickCallback. Other modes record the position as a
 * GradientAdapter's selectedPosition, call its listener and then rebind every row.
 */
package app.themes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GradientAdapter;
import app.ui.callbacks.SelectionCallback;

import model.ThemeItem;

import java.util.ArrayList;

public final class ThemeClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int            position;

    public ThemeClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode     = mode;
        this.owner    = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mode tells which kind of adapter owns this listener
        switch (mode) {
            // Mode 0 requires owner to be a SeeAllDiffAdapter; any other mode casts it to
            // GradientAdapter.
            case 0:
                SeeAllDiffAdapter adapter = (SeeAllDiffAdapter) owner;
                // The position was fixed when the listener was built during binding, not read from
                // the holder now.
                int pos = this.position;
                SelectionCallback<ArrayList<ThemeItem>, Integer, String, Activity> clickCallback = adapter.clickCallback;
                // Fails if the adapter's clickCallback was never set.
                clickCallback.onSelected(adapter.items, pos, "", adapter.activity);
                break;
            default:
                GradientAdapter britenixAdapter = (GradientAdapter) owner;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(britenixAdapter, "this$0");
                // Set before the listener runs and before the full refresh, so the rebind draws
                // rows from the new selection.
                britenixAdapter.selectedPosition = position;
                GradientAdapter.OnItemClickListener onItemClickListener = britenixAdapter.listener;
                kotlin.jvm.internal.Intrinsics.checkNotNull(onItemClickListener);
                onItemClickListener.onItemClick(position);
                // Rebinds every row so each can redraw from the updated selectedPosition.
                britenixAdapter.notifyDataSetChanged();
                return;
        }
    }
}
