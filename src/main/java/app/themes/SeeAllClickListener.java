/*
 * Dispatches a row tap to the adapter that built the listener, chosen by mode. Mode 0 forwards a
 * SeeAllAdapter's items list and the position to its clickCallback; any other mode calls a
 * TextArtAdapter's listener with the position. The position is the one given at construction, so
 * it reflects where the row was when bound.
 */
package app.themes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.britenix.TextArtAdapter;
import app.ui.callbacks.SelectionCallback;

import model.ThemeItem;

import java.util.ArrayList;

public final class SeeAllClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter owner;
    public final int            position;

    public SeeAllClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode     = mode;
        this.owner    = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // mode tells which kind of adapter owns this listener
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if mode does not match the owner's type;
                // SeeAllAdapter passes 0.
                SeeAllAdapter adapter = (SeeAllAdapter) owner;
                int pos = this.position;
                SelectionCallback<ArrayList<ThemeItem>, Integer, String, Activity> clickCallback = adapter.clickCallback;
                clickCallback.onSelected(adapter.items, pos, "", adapter.activity);
                break;
            default:
                TextArtAdapter textArtAdapter = (TextArtAdapter) owner;
                int position = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textArtAdapter, "this$0");
                TextArtAdapter.OnItemClickListener onItemClickListener = textArtAdapter.listener;
                // Throws if the TextArtAdapter has no listener set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(onItemClickListener);
                onItemClickListener.onItemClick(position);
                return;
        }
    }

}
