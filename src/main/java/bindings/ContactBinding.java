/*
 * Carries the contact screen's views as final fields set once in the constructor: the root, the
 * search field, a back button, the layout for when no contact is found, a progress bar and the
 * contact list.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/** The views of keyboardcontactactivity that KeyboardContactActivity uses. */
public final class ContactBinding {
    public final LinearLayout root;
    public final EditText etContactSearch;
    public final ImageView imgBack;
    public final LinearLayout lyNoContactFound;
    public final ProgressBar progressBar;
    public final RecyclerView recyContactList;

    /**
     * Arguments are kept in the order given; swapping two views of the same type still compiles
     * but binds the wrong view.
     */
    public ContactBinding(LinearLayout root, EditText etContactSearch, ImageView imgBack, LinearLayout lyNoContactFound,
                          ProgressBar progressBar, RecyclerView recyContactList) {
        this.root = root;
        this.etContactSearch = etContactSearch;
        this.imgBack = imgBack;
        this.lyNoContactFound = lyNoContactFound;
        this.progressBar = progressBar;
        this.recyContactList = recyContactList;
    }
}
