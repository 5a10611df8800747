/*
 * Shows keyboard themes in a RecyclerView with native ad rows mixed in. setData must run before
 * the list is used: it supplies the activity, theme list and ad layout settings that counting,
 * typing and binding all read. getItemViewType picks a theme, native ad or big native ad row, and
 * onCreateViewHolder inflates the matching layout. Ad holders start loading their ad in their
 * constructors. Binding fills only theme rows, from stored preferences and each theme's fields,
 * and attaches a click listener that carries the row position.
 */
package app.themes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.data.keyboard.KeyboardPrefs;
import templates.KeyboardTemplateTheme;
import views.ViewInflater;
import app.ui.callbacks.SelectionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class ThemesAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public Activity activity;
    public int adInterval;
    public boolean adsEnabled;
    public boolean hasHeader;
    /**
     * Starts empty, so getItemCount returns 0 until setData supplies a list.
     */
    public ArrayList<KeyboardTemplateTheme> themeList = new ArrayList<>();
    public final int typeTheme;
    public final int typeNativeAd;
    public final int typeBigNativeAd;

    public SelectionCallback<ArrayList<KeyboardTemplateTheme>, Integer, String, Activity> themeClickCallback;

    public ThemesAdapter() {
        // Rows are compared with SeeAllDiffAdapter's diff callback; the constants 1, 2 and 3 are
        // the only values getItemViewType returns.
        super(new SeeAllDiffAdapter.SeeAllDiffCallback());
        typeTheme = 1;
        typeNativeAd = 2;
        typeBigNativeAd = 3;
    }

    public final void setData(Activity activity, ArrayList<KeyboardTemplateTheme> keyboardDataModelArrayList, int adInterval, boolean adsEnabled, boolean hasHeader) {
        this.activity = activity;
        // The list is kept by reference, not copied, and setData calls no notify method itself.
        this.themeList = keyboardDataModelArrayList;
        this.adInterval = adInterval;
        this.adsEnabled = adsEnabled;
        this.hasHeader = hasHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than the two ad types gets a theme cell.
        if (viewType == typeNativeAd) {
            View v1 = ViewInflater.inflate(parent, R.layout.native_list_type, parent, false);
            Activity activity = this.activity;
            // An ad row fails fast here if setData has not supplied an activity; the theme branch
            // below passes activity to LayoutInflater without this check.
            Objects.requireNonNull(activity);
            viewHolder = new NativeAdViewHolder(activity, v1);
        } else if (viewType == typeBigNativeAd) {
            View v2 = ViewInflater.inflate(parent, R.layout.native_list_type_big_0, parent, false);
            Activity activity = this.activity;
            Objects.requireNonNull(activity);
            viewHolder = new BigNativeAdViewHolder(activity, v2);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.keyboard_seeall_cell, parent, false);
            viewHolder = new ThemeViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * The ad is requested when the holder is created, not when it is bound; onBindViewHolder
     * returns early for ad holders, so a recycled holder is never refilled.
     */
    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(Activity activity, View v1) {
            super(v1);
            AppManageUtils.showHintLogMessage("TAG", "NativeAdViewHolder: ");
            LinearLayout adsLayout = v1.findViewById(R.id.adsLayout);
            ShimmerFrameLayout shimmerLayout = v1.findViewById(R.id.shimmerLayout);
            MainAdModel adConfig = AdManager.adConfig;
            // The preloaded path is used only when a config exists and getIsPreloadNativeAds
            // returns 1; a null config or any other value loads directly, in both cases with the
            // BIG size name and true.
            if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
                AdManager.showPreloadNativeAdSecondary(activity, AdSize.BIG.name(), adsLayout, shimmerLayout, true);
            } else {
                AdManager.showNativeAdSecondary(activity, AdSize.BIG.name(), adsLayout, shimmerLayout, true);
            }
        }
    }

    /**
     * Same ad request as NativeAdViewHolder; only the log text and the layout inflated for it in
     * onCreateViewHolder differ.
     */
    public static final class BigNativeAdViewHolder extends RecyclerView.ViewHolder {
        public BigNativeAdViewHolder(Activity activity, View v2) {
            super(v2);
            AppManageUtils.showHintLogMessage("TAG", "BigNativeAdViewHolder: ");
            LinearLayout adsLayout = v2.findViewById(R.id.adsLayout);
            ShimmerFrameLayout shimmerLayout = v2.findViewById(R.id.shimmerLayout);
            MainAdModel adConfig = AdManager.adConfig;
            if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
                AdManager.showPreloadNativeAdSecondary(activity, AdSize.BIG.name(), adsLayout, shimmerLayout, true);
            } else {
                AdManager.showNativeAdSecondary(activity, AdSize.BIG.name(), adsLayout, shimmerLayout, true);
            }
        }
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView themeImage;
        public ImageView selectionIcon;
        public ImageView themeImageLayer2;
        public ImageView vipIcon;
        public TextView themeNameText;

        /**
         * The five child views are looked up once per holder and reused on every bind.
         */
        public ThemeViewHolder(View v) {
            super(v);
            View findViewById = v.findViewById(R.id.themeIv);
            themeImage = (ImageView) findViewById;
            View findViewById1 = v.findViewById(R.id.img_selection);
            selectionIcon = (ImageView) findViewById1;
            View findViewById2 = v.findViewById(R.id.themeIvLayer2);
            themeImageLayer2 = (ImageView) findViewById2;
            View findViewById3 = v.findViewById(R.id.img_vipaccess);
            vipIcon = (ImageView) findViewById3;
            View findViewById4 = v.findViewById(R.id.text_themename);
            themeNameText = (TextView) findViewById4;
        }
    }

    @Override
    public final int getItemCount() {
        // Ad rows take positions within this size rather than being added to it.
        return themeList.size();
    }

    // With a header the first row is a big native ad; when ads are enabled every adInterval-th row is a native ad.
    @Override
    public final int getItemViewType(int position) {
        // Example: hasHeader true, adsEnabled true, adInterval 4 gives position 0 a big ad,
        // positions 4 and 8 native ads, and the rest themes. Without a header, position 0 is a
        // native ad because 0 % 4 is 0.
        if (!hasHeader || position != 0) {
            // Tested before the modulo below, so an interval of 0 never divides by zero; a
            // non-positive interval makes every row except a header a theme.
            if (adInterval <= 0) {
                return typeTheme;
            }
            if (adsEnabled && position % adInterval == 0) {
                if (!hasHeader || position != 0) {
                    return typeNativeAd;
                }
            } else if (!adsEnabled && hasHeader && position == 0) {
                return typeBigNativeAd;
            }
        } else {
            return typeBigNativeAd;
        }
        return typeTheme;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
        // Ad holders fill themselves when created, so binding only handles theme rows.
        if (!(holder1 instanceof ThemeViewHolder)) {
            return;
        }
        ThemeViewHolder holder = (ThemeViewHolder) holder1;
        // An empty default means a missing preference skips the image loads below.
        String string = PreferenceManager.readString(activity, KeyManageEnum.MAIN_STICKER_API.name(), "");
        // Background images load only when the MAIN_STICKER_API preference and the theme's
        // videoOne are both non-empty.
        Glide.with(holder.itemView).clear(holder.themeImage);
        // Both image views are cleared first so a recycled holder never keeps a previous theme's
        // images when this theme loads none.
        Glide.with(holder.itemView).clear(holder.themeImageLayer2);
        if (string != null && string.length() != 0 && themeList.get(position).videoOne != null) {
            String str = themeList.get(position).videoOne;
            if (str.length() != 0) {
                Context context = activity;
                Objects.requireNonNull(context);
                // themeImage always gets the bundled theme2 drawable, and themeImageLayer2 loads
                // the theme's videoOne value; both show keyboard_placeholder while loading,
                // through the application context.
                RequestBuilder<Drawable> apply = Glide.with(context.getApplicationContext()).load(R.drawable.theme2).placeholder(R.drawable.keyboard_placeholder);
                apply.into(holder.themeImage);
                Context context2 = activity;
                Objects.requireNonNull(context2);
                RequestBuilder<Drawable> crossFade = Glide.with(context2.getApplicationContext()).load(themeList.get(position).videoOne).placeholder(R.drawable.keyboard_placeholder);
                crossFade.into(holder.themeImageLayer2);
            }
        }
        // Reset for recycled holders; the text shown is the theme's categoryId, and it stays empty
        // when that is null or empty.
        holder.themeNameText.setText("");
        if (themeList.get(position).categoryId != null) {
            String str2 = themeList.get(position).categoryId;
            if (str2.length() != 0) {
                holder.themeNameText.setText(themeList.get(position).categoryId);
            }
        }
        // The tick shows only for the theme whose name equals the stored KEYBOARD_NAME.
        if (themeList.get(position).categoryId == null || !Objects.equals(themeList.get(position).categoryId, PreferenceManager.readString(activity, "KEYBOARD_NAME", ""))) {
            // A null categoryId always hides the tick, even if KEYBOARD_NAME is unset.
            holder.selectionIcon.setVisibility(View.GONE);
        } else {
            holder.selectionIcon.setVisibility(View.VISIBLE);
        }
        // The VIP badge is hidden for free themes or when IS_PURCHASED is stored as true.
        if (themeList.get(position).isFree || PreferenceManager.readBoolean(activity, KeyManageEnum.IS_PURCHASED.name(), false)) {
            holder.vipIcon.setVisibility(View.GONE);
        } else {
            holder.vipIcon.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> mylist = KeyboardPrefs.loadHashList(activity);
        if (themeList.get(position).categoryId != null) {
            String str2 = themeList.get(position).categoryId;
            // The badge is also hidden when the saved map pairs the categoryId with itself, for
            // example "Blue" mapped to "Blue"; a null or empty map leaves the earlier choice.
            if (mylist != null && mylist.size() > 0 && Objects.equals(mylist.get(str2), str2)) {
                holder.vipIcon.setVisibility(View.GONE);
            }
        }
        // A new listener is made on every bind and keeps the position as it was at bind time.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }
}
