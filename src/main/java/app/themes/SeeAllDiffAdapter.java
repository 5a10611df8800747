/*
 * Binds ThemeItem rows into keyboard_seeall_cell views and defines SeeAllDiffCallback, which this
 * adapter, SeeAllAdapter and ThemeListAdapter all pass to ListAdapter. Rows are counted and bound
 * from the public items list, so the caller sets activity, items and clickCallback before rows are
 * created or tapped. Each bind chooses thumbnails from the premium flag and sets the name and
 * selection mark. It then attaches a mode-0 ThemeClickListener, which hands the whole items list
 * and the position to clickCallback.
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

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import androidx.core.view.ViewKt;
import kotlin.jvm.internal.Intrinsics;
import model.ThemeItem;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class SeeAllDiffAdapter extends ListAdapter {

    /**
     * Supplies the inflater, the Glide context and the preference reads for every bind, so it must
     * be set before the first row is created.
     */
    public Activity activity;
    /**
     * Sole source for getItemCount and binding; changing it does not by itself notify the view.
     */
    public ArrayList<ThemeItem> items = new ArrayList<>();
    public SelectionCallback<ArrayList<ThemeItem>, Integer, String, Activity> clickCallback;

    public SeeAllDiffAdapter() {
        super(new SeeAllDiffAdapter.SeeAllDiffCallback());

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(this.activity).inflate(R.layout.keyboard_seeall_cell, parent, false);
        return new SeeAllDiffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeeAllDiffViewHolder seeAllAdapterViewHolder = (SeeAllDiffViewHolder) holder;
        if (this.items.get(position).premium) {
            // Premium rows make the second layer visible, then load the theme2 drawable into
            // thumbnail and imageUrl into thumbnailLayer2.
            ViewKt.setVisible(seeAllAdapterViewHolder.thumbnailLayer2, true);
            Context context = this.activity;
            Context applicationContext = context.getApplicationContext();
            (Glide.with(applicationContext)
                    .load(R.drawable.theme2)
                    .placeholder(R.drawable.keyboard_placeholder)).into(seeAllAdapterViewHolder.thumbnail);
            Context context2 = this.activity;
            Context applicationContext2 = context2.getApplicationContext();
            (Glide.with(applicationContext2)
                    .load(this.items.get(position).imageUrl)
                    .placeholder(R.drawable.keyboard_placeholder)
                    ).into(seeAllAdapterViewHolder.thumbnailLayer2);

        } else {
            // Both image views are cleared because holders are reused; Glide's clear also cancels
            // a pending load started for an earlier row.
            Glide.with(this.activity.getApplicationContext()).clear(seeAllAdapterViewHolder.thumbnail);
            Glide.with(this.activity.getApplicationContext()).clear(seeAllAdapterViewHolder.thumbnailLayer2);
            // Base address stored under MAIN_STICKER_API, defaulting to "", in which case no image
            // is loaded.
            String readString = PreferenceManager.readString(this.activity, KeyManageEnum.MAIN_STICKER_API.name(), "");
            if (!(readString == null || readString.length() == 0) && this.items.get(position).postThumb != null) {
                // The path is built whenever postThumb is non-null, even if it is empty: base
                // "host/" and postThumb "p.png" give "host/Data_Api/p.png", with no slash added
                // between base and folder.
                String absolutePath = new StringBuilder()
                        .append(readString)
                        .append("Data_Api/")
                        .append(this.items.get(position).postThumb)
                        .toString();
                // The double negation reduces to postThumb.length() != 0. For an empty "" the
                // length is 0, so nothing loads and thumbnail stays cleared.
                if (!(this.items.get(position).postThumb.length() != 0 ? false : true)) {
                    Context context3 = this.activity;
                    Context applicationContext3 = context3.getApplicationContext();
                    Glide.with(applicationContext3)
                            .load(absolutePath)
                            .placeholder(R.drawable.keyboard_placeholder)
                            .into(seeAllAdapterViewHolder.thumbnail);
                }

            }
        }
        // A null or empty postName clears the text.
        if (this.items.get(position).postName != null && !this.items.get(position).postName.equals("") && this.items.get(position).postName.length() > 0) {
            seeAllAdapterViewHolder.themeName.setText(this.items.get(position).postName);
        } else {
            seeAllAdapterViewHolder.themeName.setText("");
        }
        // Shown only when postId is non-null and equals the stored "KEYBOARD_NAME". That
        // value defaults to "", which matches an empty name.
        if (this.items.get(position).postId == null || !Intrinsics.areEqual(this.items.get(position).postId, PreferenceManager.readString(this.activity, "KEYBOARD_NAME", ""))) {
            seeAllAdapterViewHolder.selectionIndicator.setVisibility(View.GONE);
        } else {
            seeAllAdapterViewHolder.selectionIndicator.setVisibility(View.VISIBLE);
        }
        // Mode 0 makes ThemeClickListener cast its owner back to this class; the position stays as
        // bound.
        seeAllAdapterViewHolder.itemView.setOnClickListener(new ThemeClickListener(this, position , 0));
    }

    /**
     * Typed on Object so the same callback serves all three adapters.
     */
    public static final class SeeAllDiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Two entries count as the same item only when they are the same object, so an equal
            // but separate copy is diffed as a removal plus an insertion.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted, which here means
            // the same reference.
            return oldItem.equals(newItem);
        }
    }

    public final class SeeAllDiffViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView thumbnailLayer2;
        public TextView themeName;
        public ImageView selectionIndicator;

        public SeeAllDiffViewHolder(View view) {
            super(view);

            // Each of the five lookups is null-checked, so a layout lacking one of these ids
            // throws when the holder is built.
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
