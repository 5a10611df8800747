package keyboard.neon.newboard.ime.theme

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable

/**
 * The keyboard's look as the applied theme gives it: the window background (a colour, a
 * gradient, an image file or a neon animation), the key colours and shape, and the font.
 */
class Themes(
    val themeType: String,
    val backgroundColor: ThemesValue,
    val backgroundGradient: IntArray? = null,
    val gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    val backgroundImagePath: String? = null,
    val neonAnimationPath: String? = null,
    val dimPercent: Int = 0,
    val keyBackground: ThemesValue,
    val keyBackgroundPressed: ThemesValue,
    val keyForeground: ThemesValue,
    val keyStroke: ThemesValue,
    val showBorder: Boolean = true,
    val strokeWidthDp: Float = 1f,
    val cornerRadiusDp: Float = 7f,
    val typeface: Typeface? = null,
    val fontSizeSp: Float = 0f,
    val mediaForeground: ThemesValue,
    val tabBackground: ThemesValue,
)
