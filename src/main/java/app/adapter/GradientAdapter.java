/*
 * Binds each LabeledRange as a top-to-bottom two-colour gradient in the shared colour cell layout.
 * Only one cell, the one at selectedPosition, shows the selection mark. A click stores that
 * position, rebinds everything, then tells the listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.holder.LabeledRange;

/**
 * Grid of preset gradients (start and end colour of each item); "default_gradient" shows the plain
 * background colour. A tap marks the item and tells the listener its position.
 */
public final class GradientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<LabeledRange> items = new ArrayList<>();
    /**
     * A value of -1 means no cell is marked; no position ever matches it.
     */
    public int selectedPosition = -1;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_coloritem_cell, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabeledRange item = items.get(position);
        // For "default_gradient", both ends use color_bg, so the cell is a solid fill of that
        // colour.
        int start = item.label.equals("default_gradient") ? activity.getColor(R.color.color_bg) : item.start;
        int end = item.label.equals("default_gradient") ? activity.getColor(R.color.color_bg) : item.end;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, end});
        // setCornerRadius takes pixels, so the rounding looks different across screen densities.
        drawable.setCornerRadius(18f);
        holder.itemView.findViewById(R.id.rl_color).setBackground(drawable);
        ((ImageView) holder.itemView.findViewById(R.id.img_coloritem)).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.imgColorSelect).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time is used here. This holds because every click
            // calls notifyDataSetChanged, which rebinds all cells and refreshes their captured
            // positions.
            selectedPosition = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
