/*
 * Binds a list of ThemesModel into theme preview cells and reports taps through onThemeClick. Each
 * bind chooses the preview source. Neon themes get two Glide-loaded layers. Other themes that name
 * a custom view get a PNG from the app's external CustomBitmap folder. A cell shows the selection
 * marker when its theme's system time matches the stored CThemeCreatedTime. themes must be set
 * before the RecyclerView asks for the count, and onThemeClick must be set before any tap.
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

public final class ThemeCreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ThemesModel> themes;
    public Activity activity;
    /**
     * Called with the full list, the tapped position, an empty string and the activity.
     */
    public SelectionCallback<List<ThemesModel>, Integer, String, Activity> onThemeClick;

    public ThemeCreationAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.keyboard_creation_cell, parent, false);
        return new CreationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int finalPosition) {
        if (!(vholder instanceof CreationViewHolder)) return;
        CreationViewHolder holder = (CreationViewHolder) vholder;
        // With no list, the cell keeps its inflated views and only receives the click handler
        // below.
        if (themes != null) {
            if (themes.get(finalPosition).isNeon()) {
                // Neon previews show the fixed theme2 drawable in the main image and the theme's
                // keys background in the second layer. Glide shows keyboard_placeholder in each
                // until loading finishes, tied to the activity's lifecycle.
                ViewKt.setVisible(holder.themeLayer2Image, true);
                Glide.with(activity).load(R.drawable.theme2).placeholder(R.drawable.keyboard_placeholder).into(holder.themeImage);
                Glide.with(activity).load(themes.get(finalPosition).getKeysBgName()).placeholder(R.drawable.keyboard_placeholder).into(holder.themeLayer2Image);
            } else {
                ViewKt.setVisible(holder.themeLayer2Image, false);
                if (themes.get(finalPosition).getCustomView() != null) {
                    // The file is CustomBitmap/<customView>.png under the app's external files
                    // directory; for example, a custom view named abc reads CustomBitmap/abc.png.
                    // If the file is absent, the default dark drawable is shown instead.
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
            }

            String keyboardName = themes.get(finalPosition).getThemeCustomName();
            holder.nameText.setText(keyboardName);

            // The stored time defaults to 0. A theme whose system time equals the saved value, say
            // 1000, shows the marker and every other theme hides it.
            if (themes.get(finalPosition).getSystemTime() == PreferenceManager.readLong(activity, KeyManageEnum.CThemeCreatedTime.name(), 0L))
                ViewKt.setVisible(holder.selectionImage, true);
            else
                ViewKt.setVisible(holder.selectionImage, false);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this cell was bound with; the callback decides what
                // selecting does.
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

    public final class CreationViewHolder extends RecyclerView.ViewHolder {
        public ImageView themeImage;
        public ImageView themeLayer2Image;
        public ImageView selectionImage;
        public TextView nameText;

        public CreationViewHolder(View itemView) {
            super(itemView);
            themeImage = (ImageView) itemView.findViewById(R.id.themeIv);
            themeLayer2Image = (ImageView) itemView.findViewById(R.id.themeIvLayer2);
            selectionImage = (ImageView) itemView.findViewById(R.id.img_selection);
            nameText = (TextView) itemView.findViewById(R.id.text_themename);
        }
    }


}
