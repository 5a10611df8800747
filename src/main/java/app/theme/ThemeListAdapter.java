/*
 * Binds ThemesModel entries into theme list cells and forwards taps to onThemeClick. A bind picks
 * one of two previews. Themes whose isNeon is false show a PNG from the app's external
 * CustomBitmap folder when they name a custom view. All others show two Glide-loaded neon layers.
 * The selection marker appears when a theme's system time matches the stored CThemeCreatedTime.
 * themes must be assigned before the count is requested, and onThemeClick before any tap.
 */
package app.theme;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.File;
import java.util.List;

import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import androidx.core.view.ViewKt;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ThemesModel> themes;
    public Activity activity;
    /**
     * Invoked with the full list, the tapped position, an empty string and the activity.
     */
    public SelectionCallback<List<ThemesModel>, Integer, String, Activity> onThemeClick;

    public ThemeListAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.keyboard_theme_item_cell, parent, false);
        return new ThemeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vHolder, int finalPosition) {
        if (!(vHolder instanceof ThemeViewHolder)) return;
        ThemeViewHolder holder = (ThemeViewHolder) vHolder;

        // Without a list, the cell keeps its inflated views and only gets the click handler.
        if (this.themes != null) {
            ThemesModel temp = themes.get(finalPosition);
            // Only an explicit false selects the custom-image branch; every other isNeon value
            // falls through to the neon layers.
            if (Boolean.FALSE.equals(temp.isNeon())) {
                if (themes.get(finalPosition).getCustomView() != null) {
                    ViewKt.setVisible(holder.themeLayer2Image, false);
                    // The file is CustomBitmap/<customView>.png under the app's external files
                    // directory; for example, a custom view named abc reads CustomBitmap/abc.png.
                    // If the file is missing, the default dark drawable is used.
                    File directory = new
                            File(activity.getExternalFilesDir(""), "CustomBitmap");
                    File imageFile = new File(directory, themes.get(finalPosition).getCustomView() + ".png");
                    if (imageFile.exists()) {
                        Drawable d = Drawable.createFromPath(imageFile.getPath());
                        holder.themeImage.setImageDrawable(d);
                    } else {
                        holder.themeImage.setImageResource(R.drawable.ic_default_dark);
                    }
                }
            } else {
                // The fixed theme2 drawable fills the main image and the theme's keys background
                // fills the second layer. Both show keyboard_placeholder until Glide, scoped to
                // the activity, finishes loading.
                ViewKt.setVisible(holder.themeLayer2Image, true);
                Glide.with(activity).load(R.drawable.theme2).placeholder(R.drawable.keyboard_placeholder).into(holder.themeImage);
                Glide.with(activity).load(themes.get(finalPosition).getKeysBgName()).placeholder(R.drawable.keyboard_placeholder).into(holder.themeLayer2Image);
            }
            String keyboardName = themes.get(finalPosition).getThemeCustomName();
            holder.nameText.setText(keyboardName);
            // CThemeCreatedTime defaults to 0. A theme whose system time equals the saved value,
            // for example 1000, gets the visible marker and all others hide it.
            if (themes.get(finalPosition).getSystemTime() == PreferenceManager.readLong(activity, KeyManageEnum.CThemeCreatedTime.name(), 0L))
                ViewKt.setVisible(holder.selectionImage, true);
            else
                ViewKt.setVisible(holder.selectionImage, false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this cell was bound with; the callback decides what
                // selection means.
                onThemeClick.onSelected(themes, finalPosition, "", activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // themes.size() is read directly, so the list must be assigned before the adapter is
        // attached.
        return themes.size();
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView themeImage;
        public ImageView themeLayer2Image;
        public ImageView selectionImage;
        public TextView nameText;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            themeImage = (ImageView) itemView.findViewById(R.id.themeIv);
            themeLayer2Image = (ImageView) itemView.findViewById(R.id.themeIvLayer2);
            selectionImage = (ImageView) itemView.findViewById(R.id.img_selection);
            nameText = (TextView) itemView.findViewById(R.id.text_themename);

        }
    }


}
