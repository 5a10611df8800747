/*
 * Lists search category names as tappable cells. items starts empty and is filled from outside.
 * Each bind writes the item's name into the cell title and attaches a new CategoryClickListener
 * holding this adapter and the position, which reads callback at tap time.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import model.UnsplashSearchItem;

import java.util.ArrayList;

public final class SearchCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Callback callback;
    public Context context;

    public ArrayList<UnsplashSearchItem> items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        int position1 = position;
        // Only CategoryViewHolder is created by onCreateViewHolder, so this guard just skips
        // foreign holders.
        if (!(holder1 instanceof CategoryViewHolder)) {
            return;
        }
        ((CategoryViewHolder) holder1).titleView.setText(items.get(position1).name);
        holder1.itemView.setOnClickListener(new CategoryClickListener(this, position1));
    }

    public SearchCategoryAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.serach_igcategory_cell, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Declares no methods; CategoryClickListener casts it to
     * CUnsplashBackgroundImageActivity.CategoryCallback to reach the activity, and does nothing
     * while it is null.
     */
    public interface Callback {

    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.txSearchCatname);
            this.titleView = (TextView) findViewById;
        }
    }
}
