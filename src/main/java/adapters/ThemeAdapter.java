/*
 * Binds each SoundItem to either its normal icon or its selected icon by comparing the position
 * with selectedPosition. A tap stores the new position, tells the listener, then rebinds every
 * cell so that only one sound looks selected.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.language.SoundItem;
import app.ui.callbacks.SelectionCallback;

/**
 * The key sound grid of KeyboardSoundActivity: each sound shows its icon, the one at
 * selectedPosition its selected icon. A tap selects the sound and tells the listener its position.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.SoundViewHolder> {
    public Activity activity;
    public ArrayList<SoundItem> items = new ArrayList<>();
    /**
     * It starts at 0, so the first sound shows as selected until the screen sets another index.
     */
    public int selectedPosition;
    public SelectionCallback<?, ?, ?, ?> listener;

    public ThemeAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public SoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_sound_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(SoundViewHolder holder, int position) {
        SoundItem item = items.get(position);
        // Both icon and selectedIcon are drawable resource ids.
        holder.soundImage.setImageResource(position == selectedPosition ? item.selectedIcon : item.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current position is taken at click time, because the bound position may be
                // stale.
                selectedPosition = holder.getBindingAdapterPosition();
                if (listener != null) {
                    listener.onSelected(items, selectedPosition, "", activity);
                }
                // The listener runs before this refresh, so it sees the new index while the old
                // icons are still on screen.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class SoundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView soundImage;

        public SoundViewHolder(View itemView) {
            super(itemView);
            soundImage = itemView.findViewById(R.id.img_sounds);
        }
    }
}
