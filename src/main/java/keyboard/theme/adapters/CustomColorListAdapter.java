/*
 * Shows the color choices for the custom keyboard color and tracks the selected one. The starting
 * selection is read from preferences under the name of the CColorSelect constant, with a default
 * of 1. Each bound row gets a CustomColorSelectListener that moves the selection, reports it
 * through colorCallback and rebinds all rows; unlike the neon color list, the tap handler does not
 * write the new index to preferences. Keys containing "custom_color" or "default_color" show an
 * icon over a fixed tint, and other items are tinted with their count value.
 */
package keyboard.theme.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.language.SelectionItem;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class CustomColorListAdapter extends RecyclerView.Adapter {
    public ArrayList<SelectionItem> colors;
    public Activity activity;
    /**
     * The constructor replaces this value with the stored one, whose default is also 1.
     */
    public int selectedPosition = 1;
    /**
     * Must be assigned before any row is tapped, because CustomColorSelectListener calls it
     * directly with null, the position, an empty string and the activity.
     */
    public SelectionCallback<ArrayList<String>, Integer, String, Activity> colorCallback;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static final class CustomColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorIcon, selectionIcon;
        public RelativeLayout backgroundLayout;

        public CustomColorViewHolder(View view) {
            super(view);
            this.colorIcon = (ImageView) view.findViewById(R.id.img_coloritem);
            this.selectionIcon = (ImageView) view.findViewById(R.id.imgColorSelect);
            this.backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_color);
        }
    }

    /**
     * The raw list's elements must be SelectionItem objects, or reading key and count in
     * onBindViewHolder throws ClassCastException.
     */
    public CustomColorListAdapter(ArrayList colors, Activity activity) {
        this.activity = activity;
        this.colors = colors;
        // The preference key is the enum constant's name, so renaming that constant would make a
        // saved selection unreadable.
        selectedPosition = PreferenceManager.readInteger(activity, KeyManageEnum.CColorSelect.name(), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CustomColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.custom_coloritem_cell, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CustomColorViewHolder colorViewHolder = (CustomColorViewHolder) viewHolder;
        // Uses contains rather than equals, so any key that includes "custom_color" takes this
        // branch, and one that includes both strings counts as custom.
        if (this.colors.get(position).key.contains("custom_color")) {
            colorViewHolder.colorIcon.setVisibility(View.VISIBLE);
            colorViewHolder.colorIcon.setImageResource(R.drawable.ic_color_picker);
            colorViewHolder.backgroundLayout.getBackground().setTint(this.activity.getResources().getColor(R.color.settingboxclor));
        } else if (this.colors.get(position).key.contains("default_color")) {
            colorViewHolder.colorIcon.setVisibility(View.VISIBLE);
            colorViewHolder.colorIcon.setImageResource(R.drawable.ic_none);
            colorViewHolder.backgroundLayout.getBackground().setTint(this.activity.getResources().getColor(R.color.settingboxclor));
        } else {
            colorViewHolder.colorIcon.setVisibility(View.GONE);
            // For plain colors the count field is applied as the background tint color.
            colorViewHolder.backgroundLayout.getBackground().setTint(this.colors.get(position).count);
        }
        // Set in both branches so a recycled holder does not keep a check mark from another
        // position.
        if (this.selectedPosition == position) {
            colorViewHolder.selectionIcon.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectionIcon.setVisibility(View.GONE);
        }
        colorViewHolder.itemView.setOnClickListener(new CustomColorSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

}
