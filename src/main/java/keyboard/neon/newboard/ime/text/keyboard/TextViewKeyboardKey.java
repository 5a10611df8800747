package keyboard.neon.newboard.ime.text.keyboard;

import android.graphics.Rect;

/**
 * One key of a computed keyboard: what it does, how wide it is in key units, and where it sits
 * in the keyboard view's coordinates once laid out.
 */
public final class TextViewKeyboardKey {
    public final TextKeyDatas data;
    public final float widthUnits;
    public final Rect bounds = new Rect();
    public boolean isPressed;

    public TextViewKeyboardKey(TextKeyDatas data, float widthUnits) {
        this.data = data;
        this.widthUnits = widthUnits;
    }

    public final TextKeyDatas getData() {
        return data;
    }
}
