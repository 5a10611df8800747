package keyboard.neon.newboard.ime.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import keyboard.neon.newboard.R;
import keyboard.neon.newboard.common.ViewUtils;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The keyboard's input view: the one-handed panels either side of the panel flipper. Its height
 * comes from the screen and the app's height settings (MY_KEYBOARD_SIZESEEK, MY_KEYBOARD_SHOWNUMBER),
 * the same way the app's previews compute it.
 */
public final class InputLayoutView extends LinearLayout {
    public InputLayoutView(Context context) {
        this(context, null);
    }

    public InputLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The height of the panels without the number row: top bar plus key rows, in px. */
    private float baseHeight() {
        Resources res = getResources();
        int width = res.getDisplayMetrics().widthPixels;
        int height = res.getDisplayMetrics().heightPixels;
        float average = (res.getFraction(R.fraction.inputView_minHeightFraction, width, width)
                + res.getFraction(R.fraction.inputView_maxHeightFraction, height, height)) / 2f;
        return Math.max(average, res.getDimension(R.dimen.inputView_baseHeight))
                + ViewUtils.INSTANCE.dp2px(PreferenceManager.readFloat(getContext(), "MY_KEYBOARD_SIZESEEK", 0f));
    }

    /** The height every panel (text, media, clipboard) takes, in px. */
    public final float getDesiredMediaKeyboardViewHeight() {
        return baseHeight() + getNumberRowHeight();
    }

    /** The number row's height: a quarter of the key area, when the app's number row switch is on. */
    public final float getNumberRowHeight() {
        if (!PreferenceManager.readBoolean(getContext(), "MY_KEYBOARD_SHOWNUMBER", true)) {
            return 0f;
        }
        return (baseHeight() - getResources().getDimension(R.dimen.smartbar_height)) * 0.25f;
    }

    /** The key area of the text panel: the desired height less the top bar and the number row. */
    public final float getKeyboardHeight() {
        return baseHeight() - getResources().getDimension(R.dimen.smartbar_height);
    }

    /** Takes a new height setting: publishes the height for the app's previews and lays out again. */
    public final void heightincrement() {
        PreferenceManager.writeInteger(getContext(), "inputKeyboardHeight", Math.round(getDesiredMediaKeyboardViewHeight()));
        requestLayout();
        invalidate();
    }
}
