/*
 * Stores the views of textart_insidedata_activity as passed in and gives three of them second
 * names by chained assignment. Each alias is the same object, so showing or hiding a view under
 * one name changes it under every other name.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of textart_insidedata_activity. The Download button is also downloadLayout, the Add button
 * (shown once downloaded) is also downloadedLayout and layoutAdd, and the Already-added row is also
 * layoutAdded.
 */
public final class TextArtInsideBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final RecyclerView recyInsideArtList;
    public final RelativeLayout txArtAlreadyAdded, layoutAdded;
    public final TextView txArtCatName;
    public final RelativeLayout txArtDataAdded, downloadedLayout, layoutAdd;
    public final RelativeLayout txArtDataDownload, downloadLayout;

    /**
     * The three RelativeLayout parameters come in the order already-added, added, download;
     * swapping them compiles but binds the wrong rows.
     */
    public TextArtInsideBinding(LinearLayout root, ImageView imgBack, RecyclerView recyInsideArtList,
                                RelativeLayout txArtAlreadyAdded, TextView txArtCatName, RelativeLayout txArtDataAdded,
                                RelativeLayout txArtDataDownload) {
        this.root = root;
        this.imgBack = imgBack;
        this.recyInsideArtList = recyInsideArtList;
        this.txArtAlreadyAdded = this.layoutAdded = txArtAlreadyAdded;
        this.txArtCatName = txArtCatName;
        // Three fields, one view: hiding layoutAdd also hides txArtDataAdded and downloadedLayout.
        this.txArtDataAdded = this.downloadedLayout = this.layoutAdd = txArtDataAdded;
        this.txArtDataDownload = this.downloadLayout = txArtDataDownload;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
