/*
 * Holds the gradient screen's views in final fields set once by the constructor, which does no
 * lookup or null check. Several fields are second names for a view passed in under another
 * parameter, so one view can be reached through two or three fields. A change made through any of
 * those names shows under all of them.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of gradient_activity that the gradient screen and its direction buttons use. */
public final class ActivityGradientBinding {
    public final LinearLayout rootView;
    public final ImageView imgBack;
    public final LinearLayout imgBottomTop;
    public final ImageView imgColorSelect;
    /** The custom-gradient tick under the names the apply and done buttons use. */
    public final ImageView ivGradientSelected, colorPickerLayout;
    public final ImageView imgGradientDone;
    public final LinearLayout imgLeftRight;
    public final LinearLayout imgRightLeft;
    public final LinearLayout imgTopBottom;
    public final ImageView ivBottomTop;
    public final ImageView ivLeftRight;
    public final ImageView ivRightLeft;
    /** The right-left icon under the name one direction button uses. */
    public final ImageView imgRightLeftIcon;
    public final ImageView ivTopBottom;
    public final LinearLayout lyCGradientPreview;
    /** The preview and its apply button under the names the colour picker's callback uses. */
    public final LinearLayout colorsPanel;
    public final ImageView colorsActions;
    public final RecyclerView recyCustomGColor;
    public final RecyclerView recyGradientList;
    public final ImageView txCustomGrdientApply;

    /**
     * The constructor takes sixteen views but fills twenty-one fields. The five extra fields
     * (ivGradientSelected, colorPickerLayout, imgRightLeftIcon, colorsPanel and colorsActions) get
     * no parameters of their own. They are copied from imgColorSelect, ivRightLeft,
     * lyCGradientPreview and txCustomGrdientApply.
     */
    public ActivityGradientBinding(LinearLayout rootView, ImageView imgBack, LinearLayout imgBottomTop, ImageView imgColorSelect,
                                   ImageView imgGradientDone, LinearLayout imgLeftRight, LinearLayout imgRightLeft, LinearLayout imgTopBottom,
                                   ImageView ivBottomTop, ImageView ivLeftRight, ImageView ivRightLeft, ImageView ivTopBottom,
                                   LinearLayout lyCGradientPreview, RecyclerView recyCustomGColor, RecyclerView recyGradientList,
                                   ImageView txCustomGrdientApply) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgBottomTop = imgBottomTop;
        this.imgColorSelect = imgColorSelect;
        // Both names take imgColorSelect, so showing or hiding the tick through ivGradientSelected
        // or colorPickerLayout changes the same view as imgColorSelect.
        this.ivGradientSelected = imgColorSelect;
        this.colorPickerLayout = imgColorSelect;
        this.imgGradientDone = imgGradientDone;
        this.imgLeftRight = imgLeftRight;
        this.imgRightLeft = imgRightLeft;
        this.imgTopBottom = imgTopBottom;
        this.ivBottomTop = ivBottomTop;
        this.ivLeftRight = ivLeftRight;
        this.ivRightLeft = ivRightLeft;
        // imgRightLeftIcon and ivRightLeft are one view, so an update made under either name is
        // what the other name then shows.
        this.imgRightLeftIcon = ivRightLeft;
        this.ivTopBottom = ivTopBottom;
        this.lyCGradientPreview = lyCGradientPreview;
        this.colorsPanel = lyCGradientPreview;
        this.colorsActions = txCustomGrdientApply;
        this.recyCustomGColor = recyCustomGColor;
        this.recyGradientList = recyGradientList;
        this.txCustomGrdientApply = txCustomGrdientApply;
    }
}
