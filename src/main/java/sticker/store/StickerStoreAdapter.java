/*
 * Filterable RecyclerView adapter for the sticker store's category list. Each position in items is
 * a category banner, a native ad cell or a big native ad cell, as getItemViewType derives from
 * showHeader, showAds and adInterval, which updateItems sets together with copies of the lists.
 * Banner cells show the name, thumbnail and a download or VIP badge from the free flag, the
 * purchase preference and whether the category's folder already holds files. StickerFilter matches
 * names in allItems and pads the result so header and ad slots cover duplicated entries, then
 * redraws.
 */
package sticker.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ui.callbacks.SelectionCallback;
import app.data.keyboard.KeyboardPrefs;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.Utils.AspectRatioImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import views.ViewInflater;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class StickerStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Activity activity;
    /**
     * The only call passes null, the tapped adapter position, an empty string and the activity.
     */
    public SelectionCallback<ArrayList<String>, Integer, String, Activity> itemClickListener;
    /**
     * Every adInterval-th position is an ad slot when showAds is set; zero or a negative value
     * turns ad slots off.
     */
    public int adInterval;
    public boolean showAds = false;
    public boolean showHeader = false;
    /**
     * Displayed list, including the duplicated entries under header and ad slots; adapter
     * positions index it directly.
     */
    public ArrayList<StickerCategory> items = new ArrayList<>();
    /**
     * Unfiltered source that StickerFilter searches on every query.
     */
    public ArrayList<StickerCategory> allItems = new ArrayList<>();

    public static final class StickerBannerViewHolder extends RecyclerView.ViewHolder {
        public AspectRatioImageView bannerImage;
        public ImageView downloadIcon;
        public TextView titleText;
        public ImageView vipIcon;

        public StickerBannerViewHolder(View view) {
            super(view);
            this.bannerImage = (AspectRatioImageView) view.findViewById(R.id.image_banner);
            this.downloadIcon = (ImageView) view.findViewById(R.id.img_downlaod);
            this.vipIcon = (ImageView) view.findViewById(R.id.img_vipaccess);
            this.titleText = (TextView) view.findViewById(R.id.txStickerCatName);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof StickerBannerViewHolder) {
            final StickerBannerViewHolder stickerBannerViewHolder = (StickerBannerViewHolder) viewHolder;
            // A purchased user sees every category as downloadable; the IS_PURCHASED preference is
            // read again on each bind.
            if (this.items.get(i).free || PreferenceManager.readBoolean(this.activity, KeyManageEnum.IS_PURCHASED.name(), false)) {
                stickerBannerViewHolder.vipIcon.setVisibility(View.GONE);
                stickerBannerViewHolder.downloadIcon.setVisibility(View.VISIBLE);
            } else {
                stickerBannerViewHolder.downloadIcon.setVisibility(View.GONE);
                stickerBannerViewHolder.vipIcon.setVisibility(View.VISIBLE);
            }
            // Already downloaded categories show neither the download nor the VIP badge
            File storageDir = KeyboardPrefs.getStorageDir(this.activity);
            if (storageDir != null && storageDir.getPath() != null) {
                // The folder is <storage dir>/NeonKeyboardStickerStore/<category name>; an
                // existing but empty folder keeps the badge chosen above.
                File file = new File(storageDir.getPath() + File.separator + "NeonKeyboardStickerStore" + File.separator + this.items.get(i).name);
                if (file.exists()) {
                    File[] listFiles = file.listFiles();
                    // listFiles returns null when the path exists but cannot be listed as a
                    // directory, and requireNonNull then throws a NullPointerException during the
                    // bind.
                    Objects.requireNonNull(listFiles);
                    if (listFiles.length > 0) {
                        stickerBannerViewHolder.downloadIcon.setVisibility(View.GONE);
                        stickerBannerViewHolder.vipIcon.setVisibility(View.GONE);
                    }
                }
            }
            String str = this.items.get(i).path;
            stickerBannerViewHolder.titleText.setText(this.items.get(i).name);
            RequestManager requestManager = Glide.with(stickerBannerViewHolder.itemView.getContext());
            RequestBuilder thumbnailRequest = requestManager.asDrawable();
            ((RequestBuilder) ((RequestBuilder) Glide.with(stickerBannerViewHolder.itemView.getContext()).load(str).thumbnail(thumbnailRequest).placeholder(R.drawable.ic_sticker_banner_small)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(stickerBannerViewHolder.bannerImage);
            // The listener captures the bind-time position i, which stays valid because every list
            // change here ends in notifyDataSetChanged and a rebind.
            stickerBannerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StickerStoreAdapter.this.itemClickListener.onSelected(null, i, "", StickerStoreAdapter.this.activity);
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 2 and 3 come from getItemViewType for ad slots and the header; every other type,
        // including 1, builds a category banner.
        if (i == 2) {
            View view = ViewInflater.inflate(viewGroup, R.layout.native_list_type, viewGroup, false);
            return new NativeAdViewHolder(view);
        } else if (i == 3) {
            View view = ViewInflater.inflate(viewGroup, R.layout.native_list_type_big_0, viewGroup, false);
            return new BigNativeAdViewHolder(view);
        } else {
            View view = ViewInflater.inflate(viewGroup, R.layout.stickerstore_banner_cell, viewGroup, false);
            return new StickerBannerViewHolder(view);
        }
    }

    public StickerStoreAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The lists are copied, so later changes to the caller's lists do not reach the adapter;
     * nothing here redraws, so callers call notifyDataSetChanged themselves.
     */
    public final void updateItems(ArrayList<StickerCategory> items, ArrayList<StickerCategory> allItems, int adInterval, boolean showAds, boolean showHeader) {
        this.items = new ArrayList<>(items);
        this.allItems = new ArrayList<>(allItems);
        this.adInterval = adInterval;
        this.showAds = showAds;
        this.showHeader = showHeader;
    }

    @Override
    public final int getItemCount() {
        // The count includes padded entries, so each header or ad slot takes up one element of
        // items.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Traced with adInterval 4: showAds with showHeader gives 3 at position 0 and 2 at 4 and
        // 8; showAds alone gives 2 at 0, 4 and 8; header alone gives 3 at 0 only; neither flag, or
        // adInterval 0, gives 1 everywhere else.
        if (this.showHeader && i == 0) {
            return 3;
        }
        if (this.adInterval > 0 && this.showAds && i % this.adInterval == 0) {
            return (this.showHeader && i == 0) ? 3 : 2;
        } else if (this.showAds || !this.showHeader || i != 0) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public final Filter getFilter() {
        // A new StickerFilter on each call; it holds nothing but the adapter.
        return new StickerFilter(this);
    }

    public static final class StickerFilter extends Filter {
        private final StickerStoreAdapter adapter;

        public StickerFilter(StickerStoreAdapter stickerStoreAdapter) {
            this.adapter = stickerStoreAdapter;
        }

        @Override
        public final Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Lowercased and trimmed, so "  LOVE " matches any name containing "love", and an
            // empty query matches every category.
            String trim = charSequence.toString().toLowerCase().trim();
            ArrayList arrayList = new ArrayList();
            // Each query starts from allItems, not from the previous result, so widening a query
            // brings entries back.
            Iterator<StickerCategory> it = this.adapter.allItems.iterator();
            while (it.hasNext()) {
                StickerCategory next = it.next();
                if (next.name.toLowerCase().contains(trim)) {
                    arrayList.add(next);
                }
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = arrayList;
            return filterResults;
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            if (filterResults.values != null) {
                this.adapter.items = new ArrayList();
                ArrayList arrayList = new ArrayList((Collection) filterResults.values);
                // Duplicate the entry at header/ad positions so those slots don't hide a real item
                for (int i = 0; i < arrayList.size(); i++) {
                    // With showHeader, showAds and adInterval 3, filtered [A,B,C,D,E] becomes
                    // [A,A,B,C,C,D,E,E]: inserts at 0, 3 and 6 as the list grows, leaving banners
                    // A, B, C, D, E at positions 1, 2, 4, 5, 7.
                    if ((this.adapter.showHeader && i == 0) || (this.adapter.adInterval > 0 && this.adapter.showAds && (i % this.adapter.adInterval == 0 || i == 0))) {
                        arrayList.add(i, (StickerCategory) arrayList.get(i));
                    }
                }
                // items was replaced just above, so the previous padded list is dropped, not added
                // to.
                this.adapter.items.addAll(arrayList);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cell for type 2; the native ad is requested once when the holder is created, not on bind, so
     * a recycled holder keeps the ad it first received.
     */
    public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public NativeAdViewHolder(View view) {
            super(view);
            AppManageUtils.showHintLogMessage("TAG", "NativeAdViewHolder: ");
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.adsLayout);
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
            // An isPreloadNativeAds value of 1 shows the preloaded ad; a null config or any other
            // value loads one on demand.
            if (AdManager.adConfig != null && AdManager.adConfig.getIsPreloadNativeAds() == 1) {
                AdManager.showPreloadNativeAdSecondary(StickerStoreAdapter.this.activity, AdSize.BIG.name(), linearLayout, shimmerFrameLayout, false);
            } else {
                AdManager.showNativeAdSecondary(StickerStoreAdapter.this.activity, AdSize.BIG.name(), linearLayout, shimmerFrameLayout, false);
            }
        }
    }

    /**
     * Cell for type 3, the header slot; it requests the same BIG native ad through the same calls
     * as NativeAdViewHolder, and only its inflated layout, native_list_type_big_0, differs.
     */
    public final class BigNativeAdViewHolder extends RecyclerView.ViewHolder {
        public BigNativeAdViewHolder(View view) {
            super(view);
            AppManageUtils.showHintLogMessage("TAG", "BigNativeAdViewHolder: ");
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.adsLayout);
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout);
            if (AdManager.adConfig != null && AdManager.adConfig.getIsPreloadNativeAds() == 1) {
                AdManager.showPreloadNativeAdSecondary(StickerStoreAdapter.this.activity, AdSize.BIG.name(), linearLayout, shimmerFrameLayout, false);
            } else {
                AdManager.showNativeAdSecondary(StickerStoreAdapter.this.activity, AdSize.BIG.name(), linearLayout, shimmerFrameLayout, false);
            }
        }
    }
}
