/*
 * Lists text-art categories in a RecyclerView, tinting each name and underline with one colour and
 * showing the underline only at the selected position. A tap stores the holder's current position
 * and redraws all rows, so the old underline hides and the new one shows. It then passes the
 * position to the listener, if one is set.
 */
package britenix;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;

/**
 * The text-art categories over the keyboard's text-art page: one name a cell, the selected one
 * underlined; a tap selects it and tells the listener its position.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ArrayList<TextArtModel> categories;
    private final int color;
    /**
     * This starts at 0, so the first category is underlined before any tap.
     */
    private int selectedPosition;
    private OnItemClickListener listener;

    public ItemAdapter(ArrayList<TextArtModel> categories, int color) {
        this.categories = categories;
        this.color = color;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickerstore_category_cell, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(categories.get(position).getCategoryName());
        holder.name.setTextColor(color);
        holder.line.setBackgroundColor(color);
        holder.line.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind time, because the
            // holder may have moved. It is -1 (NO_POSITION) during a layout change, which hides
            // every underline and hands -1 to the listener.
            selectedPosition = holder.getAdapterPosition();
            // A full refresh is needed because the previously selected row is not tracked, so both
            // it and the new row must rebind.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(selectedPosition);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View line;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_stickercat);
            line = view.findViewById(R.id.viewline);
        }
    }
}
