package keyboard.neon.newboard.ime.onehanded;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The side panel shown beside the keyboard in one-handed mode; hidden otherwise.
 */
public final class OneHandedPanel extends LinearLayout {
    public OneHandedPanel(Context context) {
        this(context, null);
    }

    public OneHandedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
