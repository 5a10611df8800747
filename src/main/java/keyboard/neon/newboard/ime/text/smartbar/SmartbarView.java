package keyboard.neon.newboard.ime.text.smartbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar over the keys (smartbar.xml): the candidate strip with its quick actions, and the
 * number row.
 */
public final class SmartbarView extends LinearLayout {
    public SmartbarView(Context context) {
        this(context, null);
    }

    public SmartbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
