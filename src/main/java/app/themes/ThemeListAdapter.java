/*
 * Binds ThemeItem rows into keyboard_theme_item_cell views from the public items list rather than
 * the list kept by the parent ListAdapter, using SeeAllDiffAdapter.SeeAllDiffCallback for diffing.
 * The caller sets activity, items and clickCallback; activity serves inflation, Glide and
 * preference reads during binding. Each bind picks images by the premium flag, fills the name and
 * shows the selection mark when postId equals the stored "KEYBOARD_NAME". It then sets a click
 * lambda that sends items, the position and activity to clickCallback.
 */
package app.themes;

import app.ui.callbacks.SelectionCallback;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import kotlin.jvm.internal.Intrinsics;
import model.ThemeItem;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class ThemeListAdapter extends ListAdapter {

    /**
     * Must be set before the first row is created; inflation and each bind read it.
     */
    public Activity activity;
    /**
     * Sole source for getItemCount and binding; changing it does not by itself notify the view.
     */
    public ArrayList<ThemeItem> items = new ArrayList<>();
    /**
     * Looked up when a row is tapped rather than when it is bound, so it can be set after binding,
     * but it must be set before any tap.
     */
    public SelectionCallback<ArrayList<ThemeItem>, Integer, String, Activity> clickCallback;

    public ThemeListAdapter() {
        super(new SeeAllDiffAdapter.SeeAllDiffCallback());

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(this.activity).inflate(R.layout.keyboard_theme_item_cell, parent, false);
        return new ThemeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeItemViewHolder themeItemViewHolder = (ThemeItemViewHolder) holder;

        // Premium rows get the theme2 drawable in thumbnail and the item's imageUrl in
        // thumbnailLayer2.
        if (this.items.get(position).premium) {
            Context context =  this.activity;
            Context applicationContext = context.getApplicationContext();
            Glide.with(applicationContext)
                    .load(R.drawable.theme2)
                    .placeholder(R.drawable.keyboard_placeholder)
                    .into(themeItemViewHolder.thumbnail);
            Context context2 = this.activity;
            Context applicationContext2 = context2.getApplicationContext();
            (Glide.with(applicationContext2)
                    .load(this.items.get(position).imageUrl)
                    .placeholder(R.drawable.keyboard_placeholder)
                    )
                    .into(themeItemViewHolder.thumbnailLayer2);
        } else {
            // A reused holder may still show or be loading a premium image, so layer 2 is cleared
            // in Glide and also emptied directly.
            Glide.with(this.activity.getApplicationContext()).clear(themeItemViewHolder.thumbnailLayer2);
            themeItemViewHolder.thumbnailLayer2.setImageDrawable(null);
            // Base address under MAIN_STICKER_API; its "" default sends the row to the clearing
            // branch below.
            String readString = PreferenceManager.readString(activity, KeyManageEnum.MAIN_STICKER_API.name(), "");
            if (!(readString == null || readString.length() == 0) && this.items.get(position).postThumb != null && this.items.get(position).postThumb.length() != 0) {
                // Nothing is inserted between base and folder: base "srv/" and postThumb "k.png"
                // give "srv/Data_Api/k.png".
                String absolutePath = new StringBuilder()
                        .append(readString)
                        .append("Data_Api/")
                        .append(this.items.get(position).postThumb)
                        .toString();
                Context context3 = this.activity ;
                Context applicationContext3 = context3.getApplicationContext();
                RequestBuilder requestBuilder4 = (RequestBuilder)(Glide.with(applicationContext3)
                        .load(absolutePath)
                        .placeholder(R.drawable.keyboard_placeholder)
                        );
                ImageView target = themeItemViewHolder.thumbnail;
                requestBuilder4.into(target);
            } else {
                // Clearing cancels any pending load from the row this holder showed before, and
                // resetting the drawable leaves thumbnail blank.
                Glide.with(this.activity.getApplicationContext()).clear(themeItemViewHolder.thumbnail);
                themeItemViewHolder.thumbnail.setImageDrawable(null);
            }
        }
        // A null or empty postName clears the text.
        if (this.items.get(position).postName != null && !this.items.get(position).postName.equals("") && this.items.get(position).postName.length() > 0) {
            themeItemViewHolder.themeName.setText(this.items.get(position).postName);
        } else {
            themeItemViewHolder.themeName.setText("");
        }
        // Visible only if postId is non-null and equals the stored "KEYBOARD_NAME". Its ""
        // default matches an empty name.
        if (this.items.get(position).postId == null || !Intrinsics.areEqual(this.items.get(position).postId, PreferenceManager.readString(this.activity, "KEYBOARD_NAME", ""))) {
            themeItemViewHolder.selectionIndicator.setVisibility(View.GONE);
        } else {
            themeItemViewHolder.selectionIndicator.setVisibility(View.VISIBLE);
        }
        // The lambda captures the bound position but reads clickCallback, items and activity from
        // the adapter at tap time.
        themeItemViewHolder.itemView.setOnClickListener(v -> clickCallback.onSelected(items, position, "", activity));
    }

    public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView thumbnailLayer2;
        public TextView themeName;
        public ImageView selectionIndicator;

        public ThemeItemViewHolder(View view) {
            super(view);

            // Each of the five lookups is null-checked, so a layout missing one of these ids
            // throws when the holder is created.
            View findViewById = view.findViewById(R.id.themeIv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.themeIv)");
            this.thumbnail = (ImageView) findViewById;

            View findViewById2 = view.findViewById(R.id.img_selection);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.img_selection)");
            this.selectionIndicator = (ImageView) findViewById2;

            View findViewById3 = view.findViewById(R.id.themeIvLayer2);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.themeIvLayer2)");
            this.thumbnailLayer2 = (ImageView) findViewById3;

            View findViewById4 = view.findViewById(R.id.img_vipaccess);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.img_vipaccess)");
            ImageView themePremiumIcon = (ImageView) findViewById4;

            View findViewById5 = view.findViewById(R.id.text_themename);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.text_themename)");
            this.themeName = (TextView) findViewById5;
        }

    }

}
