/*
 * Builds the background store as a vertical list of categories, each row showing the category name
 * above a horizontal strip of that category's images. Every bind creates a fresh
 * BackgroundStoreAdapter for the strip and gives it the activity, the full category list, the row
 * position as the selected category, that category's images and a BackgroundPathCallback tied to
 * this adapter and position. activity and listener are public fields set by the host.
 */
package app.britenix;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import app.ads2.BackgroundStoreAdapter;
import app.model.BackgroundCategory;

/**
 * The background store: one row per category, its name over a horizontal BackgroundStoreAdapter
 * strip. A picked image reaches the listener through BackgroundPathCallback.
 */
public final class BgStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public Context context;
    public ArrayList<BackgroundCategory> bgStoreMainList = new ArrayList<>();
    public BgStoreListener<Object, Object, Object, Object> listener;

    /** Told through BackgroundPathCallback which screen opens the picked image. */
    public interface BgStoreListener<A, B, C, D> {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is saved here because onBindViewHolder uses it for the strip's
        // layout manager.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.bgstore_category_cell, parent, false);
        // A bare anonymous holder: rows look their views up by id on every bind instead of caching
        // them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.txBgCatName)).setText(bgStoreMainList.get(position).name);
        RecyclerView strip = holder.itemView.findViewById(R.id.recyBgCatImages);
        // A new layout manager and adapter on every bind replace whatever a recycled row held for
        // another category.
        strip.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        BackgroundStoreAdapter adapter = new BackgroundStoreAdapter();
        adapter.activity = activity;
        adapter.categories = bgStoreMainList;
        adapter.selectedCategory = position;
        adapter.items = bgStoreMainList.get(position).images;
        // The callback carries the row position, so a pick in the strip is tied to its category.
        adapter.callback = new BackgroundPathCallback(this, position);
        strip.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return bgStoreMainList == null ? 0 : bgStoreMainList.size();
    }
}
