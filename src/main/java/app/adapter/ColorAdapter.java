/*
 * Binds each SelectionItem as a coloured swatch; the "AddColor" entry becomes the picker button
 * instead. Taps pass the current position to the listener's onItemClick. Long presses call
 * onColorRemoved, but only for colour entries, never for the add button.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.language.SelectionItem;

/**
 * Row of the custom gradient's colours (count holds the colour), led by the "AddColor" entry. A
 * tap edits or adds a colour; a long press removes one.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SelectionItem> items = new ArrayList<>();
    public OnColorItemClickListener listener;

    public interface OnColorItemClickListener {
        void onItemClick(int position);

        void onColorRemoved(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_coloritem_cell, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectionItem item = items.get(position);
        // item.key must not be null, because equals is called on it.
        boolean add = item.key.equals("AddColor");
        ImageView icon = holder.itemView.findViewById(R.id.img_coloritem);
        icon.setImageResource(add ? R.drawable.ic_color_picker : R.drawable.ic_tabbox_normal);
        if (!add) {
            // mutate() gives this cell its own drawable state, so the tint does not carry over to
            // other views that load the same resource.
            icon.getDrawable().mutate().setTint(item.count);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // A long press on the add entry does nothing, but it still returns true, so the press
            // is consumed and no click follows.
            if (!add && listener != null) {
                listener.onColorRemoved(holder.getAdapterPosition());
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }
}
