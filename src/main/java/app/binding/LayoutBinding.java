/*
 * Holds the root of firstcallend_fragment and its four shortcut rows. The constructor takes each
 * row under its rl-prefixed parameter name and stores it under a shorter field name, one field per
 * row, which is the name callers use.
 */
package app.binding;

import android.widget.LinearLayout;

/** Views of firstcallend_fragment: the four shortcut rows of the call-end screen's first page. */
public final class LayoutBinding {
    public final LinearLayout root;
    public final LinearLayout createCustomCall, keyboardThemeCall, stickerStoreCall, textArtCall;

    public LayoutBinding(LinearLayout root, LinearLayout rlCreateCustomCall, LinearLayout rlKeyboardThemeCall,
                         LinearLayout rlStickerStoreCall, LinearLayout rlTextArtCall) {
        this.root = root;
        this.createCustomCall = rlCreateCustomCall;
        this.keyboardThemeCall = rlKeyboardThemeCall;
        this.stickerStoreCall = rlStickerStoreCall;
        this.textArtCall = rlTextArtCall;
    }
}
