/*
 * Types its emoji into the active editor on a tap. A long press types it at once and then again
 * every REPEAT_DELAY ms through one self-posting Runnable. The chain ends when setPressed(false)
 * removes the pending post, or when handlePostedAction finds the view no longer pressed.
 */
package keyboard.neon.newboard.ime.media.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import keyboard.neon.newboard.ime.core.FlorisBoardIME;

/**
 * One emoji of the media panel's emoji page: a tap types it into the field; held, it repeats.
 */
public final class EmojiKeyView extends AppCompatTextView {
    private static final long REPEAT_DELAY = 400;
    /**
     * A single Runnable instance, so that removeCallbacks in setPressed cancels exactly the
     * pending repeat.
     */
    private final Runnable repeat = () -> handlePostedAction(this);

    public EmojiKeyView(Context context) {
        this(context, null);
    }

    public EmojiKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        setOnClickListener(view -> commit());
        // Returning true consumes the long press, so the click listener does not commit once more
        // when the finger lifts.
        setOnLongClickListener(view -> {
            handlePostedAction(this);
            return true;
        });
    }

    private void commit() {
        FlorisBoardIME ime = FlorisBoardIME.getInstance();
        // With no active editor the tap types nothing.
        if (ime != null && ime.getActiveKeyboardViewEditorInstance() != null) {
            ime.getActiveKeyboardViewEditorInstance().commitText(getText());
        }
    }

    /** The posted long press: types the emoji again while the key stays pressed. */
    public static void handlePostedAction(EmojiKeyView key) {
        // Ends the chain once the finger is up, even if a post ran before removeCallbacks.
        if (!key.isPressed()) {
            return;
        }
        key.commit();
        key.postDelayed(key.repeat, REPEAT_DELAY);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (!pressed) {
            removeCallbacks(repeat);
        }
    }
}
