/*
 * Supplies one row per album to a list-style widget and caches each row's child views in a holder
 * stored as the view's tag, so a recycled row is filled without searching its view tree again.
 * Each filled row shows the album title and, through Glide, the image at the path of the album's
 * first item as a thumbnail, with a placeholder shown while it loads. An album with no items, or a
 * null or empty album list, leaves the row unfilled.
 */
package keyboard.theme.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import data.history.ItemGroup;
import views.ViewInflater;

public final class AlbumAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with a reference to the caller's list rather than a
     * copy, so the caller's later edits show once the widget redraws.
     */
    public ArrayList<ItemGroup> albums = new ArrayList<>();
    public Activity activity;

    public AlbumAdapter(ArrayList<ItemGroup> albums, CGalleryImageDataActivity cGalleryImageDataActivity) {
        this.activity = cGalleryImageDataActivity;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AlbumAdapter.AlbumViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // attached as the tag; the else branch reads that tag back, which works because every row
        // comes from this branch first.
        if (convertView == null) {
            convertView = ViewInflater.inflate(parent, R.layout.albumitem_popup_cell, parent, false);
            holder = new AlbumAdapter.AlbumViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumAdapter.AlbumViewHolder) convertView.getTag();
        }
        // Item 0 is read only after checking that the album has at least one item; when the check
        // fails, a recycled row keeps the title and thumbnail it was last given.
        if (albums != null && albums.size() > 0 && albums.get(position).items != null && albums.get(position).items.size() > 0) {
            ((RequestBuilder) Glide.with(activity).load(albums.get(position).items.get(0).path).placeholder(R.drawable.ic_large_ph)).into(holder.thumbnail);
            holder.albumName.setText(albums.get(position).title);
        }

        return convertView;
    }

    public static final class AlbumViewHolder {
        public ImageView thumbnail;
        public TextView albumName;

        /**
         * Looks up the thumbnail and title views once per row so getView only sets their content.
         */
        public AlbumViewHolder(View v) {
            LinearLayout parentLayout = v.findViewById(R.id.ly_bg);
            thumbnail = v.findViewById(R.id.iv_album_thumb);
            albumName = v.findViewById(R.id.tv_album_name);
        }
    }
}
