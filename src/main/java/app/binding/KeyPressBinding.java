/*
 * Holds the views of custom_keypress_fragment: colour swatches and rows for key background,
 * pressed key, stroke and text, the plain-keyboard switch, and the corner and stroke-size seek
 * bars with their value labels. The constructor stores each view it receives and assigns some of
 * them to a second field as well, so two names reach one view.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of custom_keypress_fragment. Some listeners name them differently: keyColorPreview is the
 * key-background swatch, keyPressPreview the pressed-key swatch, keyStrokeValueText the stroke label, layoutKeyBg the key controls and
 * ivKeyBgToggle the plain-keyboard switch.
 */
public final class KeyPressBinding {
    public final LinearLayout root;
    public final ImageView imgKeyBgColor, keyColorPreview, imgKeyBgPressColor, keyPressPreview, imgKeyStrokeColor, imgPlainKeyboardOnOff, ivKeyBgToggle, imgTextColor;
    public final LinearLayout lyKeyBgColor, lyKeyBgPressColor, lyKeyControls, layoutKeyBg, lyKeyStrokeColor, lyKeyTextColor, lyPlainKeyboard;
    public final SeekBar seekbarCorner, seekbarStrokeSize;
    public final TextView txCornerProgress, txStrokeSize, keyStrokeValueText;

    /**
     * Sixteen views come in and fill twenty-one fields: five views are each assigned to two
     * fields. Setting a listener or image through either name therefore acts on the same view.
     */
    public KeyPressBinding(LinearLayout root, ImageView imgKeyBgColor, ImageView imgKeyBgPressColor, ImageView imgKeyStrokeColor,
                           ImageView imgPlainKeyboardOnOff, ImageView imgTextColor, LinearLayout lyKeyBgColor, LinearLayout lyKeyBgPressColor,
                           LinearLayout lyKeyControls, LinearLayout lyKeyStrokeColor, LinearLayout lyKeyTextColor, LinearLayout lyPlainKeyboard,
                           SeekBar seekbarCorner, SeekBar seekbarStrokeSize, TextView txCornerProgress, TextView txStrokeSize) {
        this.root = root;
        // A chained assignment, so both fields hold this parameter.
        this.imgKeyBgColor = this.keyColorPreview = imgKeyBgColor;
        this.imgKeyBgPressColor = this.keyPressPreview = imgKeyBgPressColor;
        this.imgKeyStrokeColor = imgKeyStrokeColor;
        this.imgPlainKeyboardOnOff = this.ivKeyBgToggle = imgPlainKeyboardOnOff;
        this.imgTextColor = imgTextColor;
        this.lyKeyBgColor = lyKeyBgColor;
        this.lyKeyBgPressColor = lyKeyBgPressColor;
        this.lyKeyControls = this.layoutKeyBg = lyKeyControls;
        this.lyKeyStrokeColor = lyKeyStrokeColor;
        this.lyKeyTextColor = lyKeyTextColor;
        this.lyPlainKeyboard = lyPlainKeyboard;
        this.seekbarCorner = seekbarCorner;
        this.seekbarStrokeSize = seekbarStrokeSize;
        this.txCornerProgress = txCornerProgress;
        this.txStrokeSize = this.keyStrokeValueText = txStrokeSize;
    }
}
