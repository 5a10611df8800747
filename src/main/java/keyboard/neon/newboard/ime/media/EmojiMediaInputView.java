package keyboard.neon.newboard.ime.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import keyboard.neon.newboard.ime.core.FlorisBoardIME;

/**
 * The media panel (media_input_layout.xml): tabs over the emoji, GIF, sticker and text-art pages.
 */
public final class EmojiMediaInputView extends LinearLayout {
    public EmojiMediaInputView(Context context) {
        this(context, null);
    }

    public EmojiMediaInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** As tall as the text keyboard, so switching panels keeps the window's height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FlorisBoardIME ime = FlorisBoardIME.instance;
        if (ime != null && ime.getUiBinding() != null) {
            int height = Math.round(ime.getUiBinding().inputView.getDesiredMediaKeyboardViewHeight());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
