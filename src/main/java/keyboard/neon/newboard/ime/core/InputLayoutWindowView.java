package keyboard.neon.newboard.ime.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of the keyboard window (florisboard.xml): the input view at the bottom.
 */
public final class InputLayoutWindowView extends LinearLayout {
    public InputLayoutWindowView(Context context) {
        this(context, null);
    }

    public InputLayoutWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
