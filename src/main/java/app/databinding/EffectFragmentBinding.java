/*
 * Holds the key-effect page's seek bars, the two effect rows and their labels in final fields set
 * once by the constructor. Each radio image and each row label is stored under three names, so
 * code using different names still acts on one view per row.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of keyboardeffect_fg_activity (neon key effects). The click dispatchers name the two
 * effect rows differently: normal is also normalEffect and otherEffect, inverse is also
 * animationEffect.
 */
public final class EffectFragmentBinding {
    public final RelativeLayout root;
    public final SeekBar animRangeSeekbar, colorrangeSeekbar;
    public final ImageView imgInverseRadiobtn, inverseCheck, animationEffectCheck;
    public final ImageView imgNormalRadiobtn, normalEffectCheck, otherEffectCheck;
    public final LinearLayout lyInverseEffect, lyNormalEffect;
    public final TextView txInverse, inverseText, animationEffectText;
    public final TextView txNormal, normalEffectText, otherEffectText;
    public final TextView txRangeprogress, txSpeedprogress;

    /**
     * Eleven parameters fill nineteen fields. Only the normal and inverse radio images and labels
     * are spread over extra names; the seek bars, rows and progress labels keep one name each.
     */
    public EffectFragmentBinding(RelativeLayout root, SeekBar animRangeSeekbar, SeekBar colorrangeSeekbar,
                                 ImageView imgInverseRadiobtn, ImageView imgNormalRadiobtn,
                                 LinearLayout lyInverseEffect, LinearLayout lyNormalEffect,
                                 TextView txInverse, TextView txNormal, TextView txRangeprogress,
                                 TextView txSpeedprogress) {
        this.root = root;
        this.animRangeSeekbar = animRangeSeekbar;
        this.colorrangeSeekbar = colorrangeSeekbar;
        // Java evaluates a chained assignment right to left, so animationEffectCheck gets the
        // argument first and each name to its left receives the same reference.
        this.imgInverseRadiobtn = this.inverseCheck = this.animationEffectCheck = imgInverseRadiobtn;
        this.imgNormalRadiobtn = this.normalEffectCheck = this.otherEffectCheck = imgNormalRadiobtn;
        this.lyInverseEffect = lyInverseEffect;
        this.lyNormalEffect = lyNormalEffect;
        this.txInverse = this.inverseText = this.animationEffectText = txInverse;
        this.txNormal = this.normalEffectText = this.otherEffectText = txNormal;
        this.txRangeprogress = txRangeprogress;
        this.txSpeedprogress = txSpeedprogress;
    }
}
