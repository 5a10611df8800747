/*
 * Shows the color choices for the neon color setting and tracks which one is selected. The
 * selected index is read from preferences under "neonColorPosition" when the adapter is built, and
 * every bound row gets a ColorSelectListener that writes a new index back, reports it through
 * colorCallback and rebinds all rows. The keys "custom_color" and "default_color" show a picker or
 * none icon over a fixed background tint. Every other item hides the icon and tints the background
 * with its count value, used as a color.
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

import androidx.fragment.app.FragmentActivity;
import app.language.SelectionItem;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class ColorListAdapter extends RecyclerView.Adapter {
    public ArrayList<SelectionItem> colors;
    public Activity activity;
    /**
     * Index of the highlighted row; each bind compares it with the row's position to show or hide
     * the check icon.
     */
    public int selectedPosition = 0;
    /**
     * Must be assigned before any row is tapped, because ColorSelectListener calls it without a
     * null check, passing null, the tapped position, an empty string and the host activity.
     */
    public SelectionCallback<ArrayList<String>, Integer, String, Activity> colorCallback;


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorIcon, selectionIcon;
        public RelativeLayout backgroundLayout;

        /**
         * Resolves the views once per holder; only the color icon, the selection icon and the
         * background layout are kept in fields for binding.
         */
        public ColorViewHolder(View view) {
            super(view);
            ImageView defaultColor = view.findViewById(R.id.img_default_color);
            this.colorIcon = (ImageView) view.findViewById(R.id.img_coloritem);
            defaultColor = view.findViewById(R.id.img_colorselection);
            this.selectionIcon = (ImageView) view.findViewById(R.id.imgColorSelect);
            this.backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_color);
        }
    }

    public ColorListAdapter(ArrayList<SelectionItem> arrayList, FragmentActivity hostActivity) {
        this.activity = hostActivity;
        this.colors = arrayList;
        // With no stored value the default is 1, so on first use the second row shows as selected.
        selectedPosition = PreferenceManager.readInteger(hostActivity,"neonColorPosition", 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.custom_coloritem_cell, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        // The key must equal "custom_color" exactly; any other key falls through to the
        // default-color check and then to the plain-color branch.
        if (this.colors.get(position).key.equals("custom_color")) {
            colorViewHolder.colorIcon.setVisibility(View.VISIBLE);
            colorViewHolder.colorIcon.setImageResource(R.drawable.ic_color_picker);
            colorViewHolder.backgroundLayout.getBackground().setTint(this.activity.getResources().getColor(R.color.settingboxclor));
        } else if (this.colors.get(position).key.equals("default_color")) {
            colorViewHolder.colorIcon.setVisibility(View.VISIBLE);
            colorViewHolder.colorIcon.setImageResource(R.drawable.ic_none);
            colorViewHolder.backgroundLayout.getBackground().setTint(this.activity.getResources().getColor(R.color.settingboxclor));
        } else {
            colorViewHolder.colorIcon.setVisibility(View.GONE);
            // For plain colors the item's count field is handed to setTint, so it must hold an
            // ARGB color int.
            colorViewHolder.backgroundLayout.getBackground().setTint(this.colors.get(position).count);
        }
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // check mark from the position it showed before.
        if (this.selectedPosition == position) {
            colorViewHolder.selectionIcon.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectionIcon.setVisibility(View.GONE);
        }
        // Each bind attaches a new listener that captures this position; the full refresh after a
        // tap rebinds every row, so the captured positions stay current.
        colorViewHolder.itemView.setOnClickListener(new ColorSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

}
