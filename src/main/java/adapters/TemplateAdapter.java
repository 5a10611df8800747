/*
 * Picks a view type for each position, then inflates one of two ThemesAdapter ad holders or a
 * template cell. Ad rows get nothing bound here. Template cells load a thumbnail from the base
 * address stored in preferences, and show the premium badge and the applied-theme mark from stored
 * flags.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.Objects;

import app.themes.ThemesAdapter;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import model.ThemeItem;

/**
 * Two-column grid of one category's templates. The full-width slots that the theme screen marks
 * (a header at 0, then every adInterval-th row) are native ads; every other row is a template.
 */
public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<ThemeItem> items = new ArrayList<>();
    /**
     * A value of -1 turns interval ads off. getItemViewType requires a value above 0, so the
     * modulo never divides by zero.
     */
    public int adInterval = -1;
    public boolean showExtraNative;
    public boolean showHeaderAd;
    public SelectionCallback onThemeItemClickListener;

    public TemplateAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 is type 2 even when it also falls on the
        // interval. For example, with adInterval 5 and showExtraNative set, positions 0, 5 and 10
        // are type 1; adding showHeaderAd makes 0 type 2, while 5 and 10 stay type 1.
        if (showHeaderAd && position == 0) {
            return 2;
        }
        return adInterval > 0 && showExtraNative && position % adInterval == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ThemesAdapter.NativeAdViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.native_list_type, parent, false));
        } else if (viewType == 2) {
            return new ThemesAdapter.BigNativeAdViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.native_list_type_big_0, parent, false));
        }
        return new TemplateViewHolder(LayoutInflater.from(activity).inflate(R.layout.keyboard_seeall_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows still have entries in items, so list indexes count the ad slots too.
        if (!(holder instanceof TemplateViewHolder)) {
            return;
        }
        TemplateViewHolder cell = (TemplateViewHolder) holder;
        ThemeItem item = items.get(position);
        String base = PreferenceManager.readString(activity, KeyManageEnum.MAIN_STICKER_API.name(), "");
        // No load starts unless both the base address and postThumb are non-empty.
        if (base != null && base.length() != 0 && item.postThumb != null && item.postThumb.length() != 0) {
            // The address is the base, then "Data_Api/", then the thumbnail name; a base "B/" with
            // thumb "t.png" gives "B/Data_Api/t.png".
            Glide.with(activity.getApplicationContext()).load(base + "Data_Api/" + item.postThumb)
                    .placeholder(R.drawable.keyboard_placeholder).into(cell.thumbnail);
        }
        cell.themeName.setText(item.postName);
        // Paid templates carry the badge unless the user has bought premium.
        boolean free = "0".equals(item.isPaid) || PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false);
        cell.vipIcon.setVisibility(free ? View.GONE : View.VISIBLE);
        // The check mark appears only when postId equals the stored "KEYBOARD_NAME" value; a null
        // postId never shows it.
        cell.selectionIcon.setVisibility(item.postId != null
                && Objects.equals(item.postId, PreferenceManager.readString(activity, "KEYBOARD_NAME", "")) ? View.VISIBLE : View.GONE);
        // The template's own index (before the ad copies went in) goes to the click handler.
        cell.itemView.setOnClickListener(v -> {
            if (onThemeItemClickListener != null) {
                // The listener receives the whole items list, ad entries included, together with
                // the template's own index.
                onThemeItemClickListener.onSelected(items, item.position, "", activity);
            }
        });
    }

    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView selectionIcon;
        public final ImageView vipIcon;
        public final TextView themeName;

        public TemplateViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.themeIv);
            selectionIcon = view.findViewById(R.id.img_selection);
            vipIcon = view.findViewById(R.id.img_vipaccess);
            themeName = view.findViewById(R.id.text_themename);
        }
    }
}
