/*
 * Binds each ThemeCategory to a tab cell and keeps a single selected index for the whole list. The
 * first bind picks the starting tab. A click stores the new index, rebinds every cell so that only
 * that cell shows as selected, and then passes that category's template list to the callback.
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

import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import models.ThemeCategory;

/**
 * Horizontal category tabs of the theme screen. A tap selects the tab and hands its templates and
 * index to selectionCallback. When neonTabShown is 1 the neon animated tab starts selected, since
 * the screen then shows its grid first.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Activity activity;
    public ArrayList<ThemeCategory> categories = new ArrayList<>();
    public int neonTabShown;
    /**
     * A value of -1 means no tab has been chosen yet; the first onBindViewHolder call replaces it
     * with a real index.
     */
    public int selectedPosition = -1;
    public SelectionCallback selectionCallback;

    public CategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_category_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // This runs only once, because it always leaves selectedPosition at 0 or above. The
        // neonTabShown check sits in the loop condition, so any other value skips the scan and tab
        // 0 stays selected. If several categories match, the last one wins. For example, [Popular,
        // DefaultNeonAnimatedThemes, Sports] with neonTabShown 1 gives 1.
        if (selectedPosition < 0) {
            selectedPosition = 0;
            for (int i = 0; neonTabShown == 1 && i < categories.size(); i++) {
                if (KeyManageEnum.DefaultNeonAnimatedThemes.name().equals(categories.get(i).name)) {
                    selectedPosition = i;
                }
            }
        }
        ThemeCategory category = categories.get(position);
        holder.name.setText(KeyManageEnum.DefaultNeonAnimatedThemes.name().equals(category.name)
                ? activity.getString(R.string.neon_animated_tab) : category.name);
        holder.name.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens rather than taken from the bind, because
            // the bound position can be stale by then.
            int pos = holder.getAdapterPosition();
            selectedPosition = pos;
            // A full refresh is needed so that the previously selected cell rebinds and drops its
            // selected state.
            notifyDataSetChanged();
            if (selectionCallback != null) {
                selectionCallback.onSelected(categories.get(pos).keyboardTemplateArrayList, pos, "", activity);
            }
        });
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txCategoryName);
        }
    }
}
