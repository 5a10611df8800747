/*
 * Binds ThemeItem rows into keyboard_seeall_cell views. Counting and binding read the public items
 * list, not the list held by the parent ListAdapter, so callers fill items and set activity and
 * clickCallback before rows are created or tapped. Each bind picks thumbnails by the premium flag
 * and fills the name. It shows the selection mark when postId matches the stored "KEYBOARD_NAME".
 * It then attaches a mode-0 SeeAllClickListener, which hands the whole items list and the row's
 * position to clickCallback.
 */
package app.themes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.SelectionCallback;

import com.bumptech.glide.Glide;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import kotlin.jvm.internal.Intrinsics;
import model.ThemeItem;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class SeeAllAdapter extends ListAdapter {

    /**
     * Needed before any row is created: it supplies the inflater, the Glide context and the
     * preferences read during binding.
     */
    public Activity activity;
    /**
     * Backs getItemCount and every bind; changing its contents does not by itself refresh the
     * view.
     */
    public ArrayList<ThemeItem> items = new ArrayList<>();
    /**
     * Called through SeeAllClickListener when a row is tapped, with items, the bound position, an
     * empty string and activity.
     */
    public SelectionCallback<ArrayList<ThemeItem>, Integer, String, Activity> clickCallback;

    public SeeAllAdapter() {
        // The shared callback matches entries by reference and compares contents with equals.
        super(new SeeAllDiffAdapter.SeeAllDiffCallback());

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(this.activity).inflate(R.layout.keyboard_seeall_cell, parent, false);
        return new SeeAllViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeeAllViewHolder seeAllViewHolder = (SeeAllViewHolder) holder;

        // Premium rows load the fixed theme2 drawable into thumbnail and the item's imageUrl into
        // thumbnailLayer2.
        if (this.items.get(position).premium) {
            Context context =  this.activity;
            Context applicationContext = context.getApplicationContext();
            Glide.with(applicationContext)
                    .load(R.drawable.theme2)
                    .placeholder(R.drawable.keyboard_placeholder)
                    .into(seeAllViewHolder.thumbnail);
            Context context2 = this.activity;
            Context applicationContext2 = context2.getApplicationContext();
            (Glide.with(applicationContext2)
                    .load(this.items.get(position).imageUrl)
                    .placeholder(R.drawable.keyboard_placeholder)
                    ).into(seeAllViewHolder.thumbnailLayer2);

        } else {
            // Holders are reused, so the second layer is cleared to keep a premium row's image
            // from staying on a plain row.
            Glide.with(this.activity.getApplicationContext()).clear(seeAllViewHolder.thumbnailLayer2);
            // Base address stored under MAIN_STICKER_API; with nothing stored it is "", which
            // sends the row to the clearing branch.
            String readString = PreferenceManager.readString(activity, KeyManageEnum.MAIN_STICKER_API.name(), "");
            if (!(readString == null || readString.length() == 0) && this.items.get(position).postThumb != null && this.items.get(position).postThumb.length() != 0) {
                // No separator is inserted before "Data_Api/": a base "host/api/" with postThumb
                // "a.png" gives "host/api/Data_Api/a.png", so the stored base must end with its
                // own slash.
                String absolutePath = new StringBuilder()
                        .append(readString)
                        .append("Data_Api/")
                        .append(this.items.get(position).postThumb)
                        .toString();
                Context context3 = this.activity ;
                Context applicationContext3 = context3.getApplicationContext();
                (Glide.with(applicationContext3)
                        .load(absolutePath)
                        .placeholder(R.drawable.keyboard_placeholder)).into(
                        seeAllViewHolder.thumbnail);
            } else {
                // A missing base or thumbnail name leaves thumbnail cleared rather than showing
                // the previous row's image.
                Glide.with(this.activity.getApplicationContext()).clear(seeAllViewHolder.thumbnail);
            }
        }
        // A null or empty postName clears the text view.
        if (this.items.get(position).postName != null && !this.items.get(position).postName.equals("") && this.items.get(position).postName.length() > 0) {
            seeAllViewHolder.themeName.setText(this.items.get(position).postName);
        } else {
            seeAllViewHolder.themeName.setText("");
        }
        // The indicator shows only when postId is non-null and equals the stored
        // "KEYBOARD_NAME". With nothing stored that value defaults to "", so an empty postId
        // still matches.
        if (this.items.get(position).postId == null || !Intrinsics.areEqual(this.items.get(position).postId, PreferenceManager.readString(this.activity, "KEYBOARD_NAME", ""))) {
            seeAllViewHolder.selectionIndicator.setVisibility(View.GONE);
        } else {
            seeAllViewHolder.selectionIndicator.setVisibility(View.VISIBLE);
        }
        // A fresh listener per bind fixes the position as it was at bind time.
        seeAllViewHolder.itemView.setOnClickListener(new SeeAllClickListener(this, position , 0));
    }

    public final class SeeAllViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView thumbnailLayer2;
        public TextView themeName;
        public ImageView selectionIndicator;

        public SeeAllViewHolder(View view) {
            super(view);

            // Each of the five lookups is null-checked, so a layout lacking any of these ids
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
