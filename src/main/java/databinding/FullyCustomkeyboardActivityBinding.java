/*
 * Keeps the keyboard editor's views as final references and gives several of them a second or
 * third name, so that code written against either name reaches the same object. There are 21
 * constructor parameters but 32 fields: the 11 extra fields are aliases, each set in the same
 * statement as the field it mirrors, so they never differ.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.neonkeyboardnew.Main.TabLayouts.CustomFontTabLayout;

/**
 * Views of fully_customkeyboard_activity. The blur/dim and panel listeners name some of them
 * differently: firstTab* and secondTab* are the blur and dim toggles and bars, keyboardPanel the
 * bottom panel, ivKeyboardToggle/keyboardToggleIcon its arrow, blurValueText/dimValueText the
 * percentages, backgroundView/keyboardBackground the preview's background.
 */
public final class FullyCustomkeyboardActivityBinding {
    public final RelativeLayout rootView;
    public final FrameLayout customFramelayout;
    public final ImageView imgBack, imgDimOverlaySettings, imgDown, ivKeyboardToggle, keyboardToggleIcon;
    /**
     * firstTabLayout and secondTabLayout are the same objects as lyBlurSeekBar and lyDimSeekBar;
     * the others here have no alias.
     */
    public final LinearLayout lyBlurSeekBar, firstTabLayout, lyDimBlur, lyDimSeekBar, secondTabLayout, lyKeyboard, mainLinearKeyboard;
    public final RelativeLayout relbottom, keyboardPanel, themebg, backgroundView, keyboardBackground;
    public final SeekBar seekbarBlurBg, seekbarDimBg;
    public final CustomFontTabLayout tablayoutCustomkeyboard;
    /**
     * Four of these eight are aliases: firstTabText, blurValueText, secondTabText and dimValueText
     * repeat txBlurBg, txBlurProgress, txDimBg and txDimProgress.
     */
    public final TextView txBlurBg, firstTabText, txBlurProgress, blurValueText, txDimBg, secondTabText, txDimProgress, dimValueText;
    /**
     * Despite its tx prefix this field is an ImageView, matching the constructor parameter's type.
     */
    public final ImageView txCustomKeyboardDone;
    public final View viewDimBlur;

    /**
     * Arguments are taken by position, and several neighbours share a type (three LinearLayouts in
     * a row, two SeekBars), so swapping two of them still compiles but binds the wrong view.
     */
    public FullyCustomkeyboardActivityBinding(RelativeLayout rootView, FrameLayout customFramelayout, ImageView imgBack,
                                              ImageView imgDimOverlaySettings, ImageView imgDown, LinearLayout lyBlurSeekBar,
                                              LinearLayout lyDimBlur, LinearLayout lyDimSeekBar, LinearLayout lyKeyboard,
                                              LinearLayout mainLinearKeyboard, RelativeLayout relbottom, SeekBar seekbarBlurBg,
                                              SeekBar seekbarDimBg, CustomFontTabLayout tablayoutCustomkeyboard, RelativeLayout themebg,
                                              TextView txBlurBg, TextView txBlurProgress, ImageView txCustomKeyboardDone, TextView txDimBg,
                                              TextView txDimProgress, View viewDimBlur) {
        this.rootView = rootView;
        this.customFramelayout = customFramelayout;
        this.imgBack = imgBack;
        this.imgDimOverlaySettings = imgDimOverlaySettings;
        // One ImageView under three names; a tap handler set through any of them is set on the
        // same arrow.
        this.imgDown = this.ivKeyboardToggle = this.keyboardToggleIcon = imgDown;
        this.lyBlurSeekBar = this.firstTabLayout = lyBlurSeekBar;
        this.lyDimBlur = lyDimBlur;
        this.lyDimSeekBar = this.secondTabLayout = lyDimSeekBar;
        this.lyKeyboard = lyKeyboard;
        this.mainLinearKeyboard = mainLinearKeyboard;
        this.relbottom = this.keyboardPanel = relbottom;
        this.seekbarBlurBg = seekbarBlurBg;
        this.seekbarDimBg = seekbarDimBg;
        this.tablayoutCustomkeyboard = tablayoutCustomkeyboard;
        // themebg, backgroundView and keyboardBackground are one RelativeLayout, so a background
        // set through one name shows through all three.
        this.themebg = this.backgroundView = this.keyboardBackground = themebg;
        this.txBlurBg = this.firstTabText = txBlurBg;
        this.txBlurProgress = this.blurValueText = txBlurProgress;
        this.txCustomKeyboardDone = txCustomKeyboardDone;
        this.txDimBg = this.secondTabText = txDimBg;
        this.txDimProgress = this.dimValueText = txDimProgress;
        this.viewDimBlur = viewDimBlur;
    }
}
