/*
 * Holds the views of one list page (its empty-state layout, list and load-more button) in final
 * fields set once by the constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of britenix_fragment; the load-more button is also read as loadMoreButton. */
public final class BritenixFragmentBinding {
    public final LinearLayout root;
    public final LinearLayout lyNoBritenixFound;
    public final RecyclerView recykaomoji;
    public final ImageView txArtLoadMore, loadMoreButton;

    public BritenixFragmentBinding(LinearLayout root, LinearLayout lyNoBritenixFound, RecyclerView recykaomoji,
                                   ImageView txArtLoadMore) {
        this.root = root;
        this.lyNoBritenixFound = lyNoBritenixFound;
        this.recykaomoji = recykaomoji;
        // The chained assignment gives both names the same ImageView, so hiding it through either
        // field hides it under the other.
        this.txArtLoadMore = this.loadMoreButton = txArtLoadMore;
    }
}
