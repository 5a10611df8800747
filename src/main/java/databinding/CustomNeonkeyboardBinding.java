/*
 * Keeps the editor's root, frame, test field, down arrow and tab layout as final references,
 * filled only from what the caller passes.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.neonkeyboardnew.Main.TabLayouts.CustomFontTabLayout;

/** Views of custom_neonkeyboard_activity (the neon keyboard editor). */
public final class CustomNeonkeyboardBinding {
    public final RelativeLayout root;
    public final FrameLayout customNeonFramelayout;
    public final EditText testKeyboard, etTestkeyboard;
    public final ImageView imgDown;
    public final CustomFontTabLayout tablayoutKeyboard;

    public CustomNeonkeyboardBinding(RelativeLayout root, FrameLayout customNeonFramelayout, EditText testKeyboard,
                                     ImageView imgDown, CustomFontTabLayout tablayoutKeyboard) {
        this.root = root;
        this.customNeonFramelayout = customNeonFramelayout;
        // Both names are set to the same EditText, so code using either one works on a single
        // view.
        this.testKeyboard = this.etTestkeyboard = testKeyboard;
        this.imgDown = imgDown;
        this.tablayoutKeyboard = tablayoutKeyboard;
    }
}
