package app.ads;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of textart_fragment: the no-result row (lyNoTextArtFound, read as llNoData) and the list
 * (recyTextart, read as recyclerView and rvTextArt).
 */
public final class TextArtFragmentBinding {
    public final LinearLayout root;
    public final LinearLayout llNoData;
    public final RecyclerView recyclerView, rvTextArt;

    public TextArtFragmentBinding(LinearLayout root, LinearLayout lyNoTextArtFound, RecyclerView recyTextart) {
        this.root = root;
        this.llNoData = lyNoTextArtFound;
        this.recyclerView = this.rvTextArt = recyTextart;
    }
}
