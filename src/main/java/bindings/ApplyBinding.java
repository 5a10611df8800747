/*
 * Carries the keyboard apply screen's views as final fields set once in the constructor: a root
 * layout, a text field for trying the keyboard, a back button and a plain view.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The views of keyboardapply_activity that KeyboardApplyActivity uses. */
public final class ApplyBinding {
    public final RelativeLayout root;
    public final EditText etTestKeyboard;
    public final ImageView imgBack;
    public final View view;

    public ApplyBinding(RelativeLayout root, EditText etTestKeyboard, ImageView imgBack, View view) {
        this.root = root;
        this.etTestKeyboard = etTestKeyboard;
        this.imgBack = imgBack;
        this.view = view;
    }
}
