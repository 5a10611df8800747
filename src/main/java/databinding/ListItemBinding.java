/*
 * Binds one language row: inflate() inflates list_item_language against the parent without
 * attaching it, and the constructor finds the check, flag and name views inside that row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/** One row of the language lists (list_item_language): flag, name and check mark. */
public final class ListItemBinding {
    public final LinearLayout root;
    public final ImageView checkImage;
    public final ImageView flagImage;
    public final TextView nameText;

    public ListItemBinding(LinearLayout root) {
        this.root = root;
        this.checkImage = root.findViewById(R.id.checkImage);
        this.flagImage = root.findViewById(R.id.flagImage);
        this.nameText = root.findViewById(R.id.nameText);
    }

    /**
     * The parent supplies the row's layout params, while attachToRoot false leaves adding the row
     * to the caller; the cast requires a LinearLayout at the layout's top.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ListItemBinding((LinearLayout) inflater.inflate(R.layout.list_item_language, parent, false));
    }
}
