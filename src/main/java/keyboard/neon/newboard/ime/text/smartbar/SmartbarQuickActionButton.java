/*
 * An AppCompatImageButton with no added behaviour; both constructors end in the superclass's
 * Context and AttributeSet constructor, so it can be built in code or inflated.
 */
package keyboard.neon.newboard.ime.text.smartbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A quick-action icon button of the smartbar.
 */
public final class SmartbarQuickActionButton extends AppCompatImageButton {
    public SmartbarQuickActionButton(Context context) {
        this(context, null);
    }

    public SmartbarQuickActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
