/*
 * A LinearLayout subclass that adds no behaviour of its own; the one-argument constructor passes
 * null attributes to the inflation constructor.
 */
package keyboard.neon.newboard.ime.text.smartbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The strip of word candidates in the smartbar.
 */
public final class CandidateView extends LinearLayout {
    public CandidateView(Context context) {
        this(context, null);
    }

    public CandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
