/*
 * Shows a grid of images from HistoryItem paths and reports taps back to the caller. items is
 * filled from outside. Each bind loads the item's path through Glide, with a placeholder and
 * center crop, into the cell's ImageView. It also sets a click listener that passes null, the
 * position, that path and the activity to clickCallback.
 */
package app.gallery.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import data.history.HistoryItem;

import views.ViewInflater;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.ui.callbacks.SelectionCallback;

public final class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SelectionCallback<ArrayList<String>, Integer, String, Activity> clickCallback;
    public Activity activity;
    public ArrayList<HistoryItem> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is copied into a final local at bind time, so a click reports the index
        // this cell had when it was bound.
        final int position1 = position;
        // Holders of another type are left unbound; onCreateViewHolder only ever creates
        // ImageViewHolder.
        if (!(holder instanceof ImageViewHolder)) {
            return;
        }
        final ImageViewHolder holder1 = (ImageViewHolder) holder;
        RequestBuilder request = Glide.with(activity).load(items.get(position1).path).placeholder(R.drawable.ic_large_ph);
        CenterCrop transform = new CenterCrop();
        ((RequestBuilder) request.transform(transform)).into(holder1.imageView);
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 clickCallback.onSelected(null, position1, items.get(position1).path, activity);
             }
         });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.ig_grid_cell, parent, false);
        return new ImageViewHolder(view);
    }

    public ImageGridAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Looks up the image view once per holder, so every later bind reuses it.
            ImageView iv = ((ImageView) itemView.findViewById(R.id.image_view_image_select));
            imageView = iv;
        }
    }
}
