/*
 * ViewFlipper subclass that catches an IllegalArgumentException thrown by the parent's detach and
 * stops flipping instead; the one-argument constructor defers to the AttributeSet one.
 */
package keyboard.neon.newboard.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * {@link ViewFlipper} that stops flipping when detaching from the window fails.
 */
public final class FlorisIMEViewFlipper extends ViewFlipper {

    /**
     * Passes a null AttributeSet, for creating the view in code.
     */
    public FlorisIMEViewFlipper(final Context context) {
        this(context, null);
    }

    public FlorisIMEViewFlipper(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
