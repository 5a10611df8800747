/*
 * RecyclerView adapter for one category's sticker grid: position 0 is a banner header loaded from
 * bannerUrl, and each later position shows one StickerEmojiItem image; both load through Glide
 * with their own placeholder. View type 0 builds the header holder and any other type a sticker
 * holder, and adapter positions run one ahead of indexes into items.
 */
package sticker.store;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import views.ViewInflater;

import java.util.ArrayList;

public final class StickerInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Must be set before the adapter is attached; getItemCount reads its size with no null check.
     */
    public ArrayList<StickerEmojiItem> items;
    public String bannerUrl;
    /**
     * View type for every position after the header; any value other than 0 makes
     * onCreateViewHolder build a sticker cell.
     */
    public int emojiViewType = 1;

    public static final class EmojiViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public EmojiViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img_emoji);
        }
    }

    public final class HeaderBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public HeaderBannerViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.stickerBannerImage);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageView imageView;
        if (viewHolder instanceof HeaderBannerViewHolder) {
            // Glide is bound to the activity, so these requests follow its lifecycle.
            RequestBuilder bannerRequest = (RequestBuilder) Glide.with(this.activity).load(this.bannerUrl).placeholder(R.drawable.ic_banner_placeholder);
            imageView = ((HeaderBannerViewHolder) viewHolder).image;
            bannerRequest.into(imageView);
        } else if (viewHolder instanceof EmojiViewHolder) {
            // Position 0 is the header, so stickers are shifted by one
            String str = this.items.get(i - 1).path;
            RequestBuilder emojiRequest = (RequestBuilder) Glide.with(this.activity).load(str).placeholder(R.drawable.ic_sticker_item_ph);
            imageView = ((EmojiViewHolder) viewHolder).image;
            emojiRequest.into(imageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Only getItemViewType's position 0 yields type 0 while emojiViewType keeps a nonzero
        // value.
        if (i == 0) {
            view = ViewInflater.inflate(viewGroup, R.layout.header_stickerbanner, viewGroup, false);
            return new HeaderBannerViewHolder(view);
        }
        view = ViewInflater.inflate(viewGroup, R.layout.sticker_inside_cell, viewGroup, false);
        return new EmojiViewHolder(view);
    }

    public StickerInnerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // With 12 stickers there are 13 positions: the header at 0 and stickers at 1 through 12,
        // read back as items 0 through 11.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? 0 : this.emojiViewType;
    }
}
