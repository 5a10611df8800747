/*
 * Shows sound choices as a row of icons and draws each item's selected or normal icon depending on
 * whether its type equals positionSelect. A tap stores the item's type, reports the position to
 * itemClick and redraws every row, so only the tapped type appears selected. itemArrayList must be
 * assigned before the adapter is attached, because getItemCount and binding read it directly.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import views.ViewInflater;

import java.util.ArrayList;

import app.language.SoundItem;

import app.ui.callbacks.SelectionCallback;

import androidx.fragment.app.FragmentActivity;

/**
 * Sound picker adapter — shows available sound classes as selectable icons.
 */
public final class SoundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<SoundItem> itemArrayList;
    /**
     * Holds an item type, not an index. Type 100 marks the item drawn with the fixed ic_none
     * drawables, so starting at 100 shows that item as selected first.
     */
    public int positionSelect = 100;
    public SelectionCallback<ArrayList<String>, Integer, String, Activity> itemClick;

    public SoundListAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.sound_list_cell, parent, false);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SoundViewHolder)) return;

        SoundViewHolder myViewHolder = (SoundViewHolder) holder;
        // This icon is replaced by one of the two branches below on every bind.
        myViewHolder.myImageView.setImageResource(itemArrayList.get(position).icon);

        if (itemArrayList.get(position).type == positionSelect) {
            myViewHolder.myImageView.setImageResource(
                    itemArrayList.get(position).type == 100
                            ? R.drawable.ic_none_select
                            : itemArrayList.get(position).selectedIcon
            );
        } else {
            myViewHolder.myImageView.setImageResource(
                    itemArrayList.get(position).type == 100
                            ? R.drawable.ic_none_normal
                            : itemArrayList.get(position).icon
            );
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // Storing the type, not the position, means every item sharing that type is drawn
                // selected.
                positionSelect = itemArrayList.get(position).type;
                itemClick.onSelected(null, position, "", activity);
                // Rebinding all rows after the callback clears the highlight from the previously
                // selected icon.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    public static final class SoundViewHolder extends RecyclerView.ViewHolder {
        public ImageView myImageView;

        public SoundViewHolder(View itemView) {
            super(itemView);
            TextView myTextView = itemView.findViewById(R.id.text_sounname);
            ImageView imageView = itemView.findViewById(R.id.img_checkboxsound);
            myImageView = itemView.findViewById(R.id.img_sounds);
        }
    }
}
