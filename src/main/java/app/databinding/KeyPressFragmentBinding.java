/*
 * Holds the key-stroke page's toggle, options box, three seek bars and their value labels in final
 * fields set once by the constructor. Eight of the views carry a second name, so each of those can
 * be reached by either field.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of keypress_fg_layout (neon key stroke). The stroke toggle is also borderToggle, its
 * options box borderSettingsLayout with the size, corner and blur rows as borderColorLayout,
 * borderWidthLayout and borderStyleLayout; the three labels are also stroke/corner/blurValueText.
 */
public final class KeyPressFragmentBinding {
    public final RelativeLayout root;
    public final ImageView imgStrokeOnOff, borderToggle;
    public final LinearLayout lyKpBlur, borderStyleLayout;
    public final LinearLayout lyKpCorner, borderWidthLayout;
    public final LinearLayout lyKpSize, borderColorLayout;
    public final LinearLayout mainKeypressLy, borderSettingsLayout;
    public final SeekBar seekbarCorner, seekbarStrokeBlur, seekbarStrokeSize;
    public final TextView txBlurProgress, blurValueText;
    public final TextView txCornerProgress, cornerValueText;
    public final TextView txStrokeSize, strokeValueText;

    /**
     * Twelve parameters fill twenty fields. Root and the three seek bars keep one name each, and
     * every other parameter fills two.
     */
    public KeyPressFragmentBinding(RelativeLayout root, ImageView imgStrokeOnOff, LinearLayout lyKpBlur,
                                   LinearLayout lyKpCorner, LinearLayout lyKpSize, LinearLayout mainKeypressLy,
                                   SeekBar seekbarCorner, SeekBar seekbarStrokeBlur, SeekBar seekbarStrokeSize,
                                   TextView txBlurProgress, TextView txCornerProgress, TextView txStrokeSize) {
        this.root = root;
        this.imgStrokeOnOff = this.borderToggle = imgStrokeOnOff;
        // The pairing crosses names: the blur row is borderStyleLayout, the corner row
        // borderWidthLayout and the size row borderColorLayout. A change made through one of these
        // second names lands on the row named by the parameter.
        this.lyKpBlur = this.borderStyleLayout = lyKpBlur;
        this.lyKpCorner = this.borderWidthLayout = lyKpCorner;
        this.lyKpSize = this.borderColorLayout = lyKpSize;
        this.mainKeypressLy = this.borderSettingsLayout = mainKeypressLy;
        this.seekbarCorner = seekbarCorner;
        this.seekbarStrokeBlur = seekbarStrokeBlur;
        this.seekbarStrokeSize = seekbarStrokeSize;
        this.txBlurProgress = this.blurValueText = txBlurProgress;
        this.txCornerProgress = this.cornerValueText = txCornerProgress;
        this.txStrokeSize = this.strokeValueText = txStrokeSize;
    }
}
