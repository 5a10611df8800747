/*
 * Bundles the root, back button, item list and category-name text as final references; the
 * constructor only stores what its caller passes, doing no view lookup or null check.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of bgstore_insideimage_activity that the category screen uses. */
public final class BgInsideImageBinding {
    public final RelativeLayout root;
    public final ImageView imgBack;
    public final RecyclerView recyBgInsideData;
    public final TextView txCatName;

    public BgInsideImageBinding(RelativeLayout root, ImageView imgBack, RecyclerView recyBgInsideData, TextView txCatName) {
        this.root = root;
        this.imgBack = imgBack;
        this.recyBgInsideData = recyBgInsideData;
        this.txCatName = txCatName;
    }
}
