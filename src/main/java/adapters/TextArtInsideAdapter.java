/*
 * Shows the text of each TextArtInsideModel in one cell. The item count always follows the size of
 * items.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel;

/** The text arts of one category on TextArtInsideDataActivity, one cell each. */
public final class TextArtInsideAdapter extends RecyclerView.Adapter<TextArtInsideAdapter.ArtViewHolder> {
    /** The screen that shows the list. */
    public Activity itemClickListener;
    /**
     * Read on every bind and count. If a new list is assigned after the adapter is attached, it
     * appears only once the caller reports a data change.
     */
    public ArrayList<TextArtInsideModel> items = new ArrayList<>();

    @Override
    public ArtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.textart_insidedata_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(ArtViewHolder holder, int position) {
        // Binding sets only the text; this adapter attaches no click handling.
        holder.text.setText(items.get(position).getInsideTextArtData());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ArtViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ArtViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txInsideArtName);
        }
    }
}
