/*
 * Turns the applied-theme settings in the shared preference store into one Themes value and
 * broadcasts it. update() picks a builder by KEYBOARD_THEME_TYPE: customTheme and neonTheme each
 * have their own, and any other value, a missing one included, goes to simpleTheme. A customised
 * neon theme and every custom theme end in customKeys for the key look. Every builder starts from
 * or falls back to fixed colours, so a missing or unreadable setting yields a usable theme rather
 * than an error. The process-wide instance comes from default(), and init() gives it an
 * AssetManager and runs the first update.
 */
package keyboard.neon.newboard.ime.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager
import keyboard.neon.newboard.res.AssetManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * Reads the applied theme from the shared store, as the app's apply code writes it
 * (KEYBOARD_THEME_TYPE: simpleTheme, neonTheme or customTheme, and each kind's keys), into
 * [activeThemes]; writes the colours the clipboard and media views read (WINDOW_TEXT_COLOR,
 * MEDIA_FOREGROUND, TAB_BACKGROUND_COLOR) and tells the listeners.
 */
class ThemesManager private constructor(private var assetManager: AssetManager?) {
    /**
     * Kept in registration order, which is the order update() notifies them in.
     */
    private val listeners = mutableListOf<OnThemeUpdatedListener>()

    /**
     * Until the first update() this is the dark fallback typed as simpleTheme, so readers never
     * see null.
     */
    var activeThemes: Themes = fallbackTheme(KeyManageEnum.simpleTheme.name)
        private set

    interface OnThemeUpdatedListener {
        fun onThemeUpdated(theme: Themes)
    }

    /**
     * Returns false without adding when the listener is already present; otherwise true, since
     * adding to this list always succeeds.
     */
    fun registerOnThemeUpdatedListener(listener: OnThemeUpdatedListener): Boolean =
        !listeners.contains(listener) && listeners.add(listener)

    fun unregisterOnThemeUpdatedListener(listener: OnThemeUpdatedListener): Boolean = listeners.remove(listener)

    /** Reads the applied theme again, publishes its colours and notifies the listeners. */
    fun update(context: Context): Themes {
        // readString can still return null, so the elvis repeats the simpleTheme default.
        val type = PreferenceManager.readString(context, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name)
            ?: KeyManageEnum.simpleTheme.name
        val theme = when (type) {
            KeyManageEnum.customTheme.name -> customTheme(context, type)
            KeyManageEnum.neonTheme.name -> neonTheme(context, type)
            else -> simpleTheme(context, type)
        }
        // Set before the colour keys are written and the listeners run, so a listener reading
        // activeThemes gets this same theme.
        activeThemes = theme
        PreferenceManager.writeString(context, "WINDOW_TEXT_COLOR", theme.keyForeground.toString())
        PreferenceManager.writeString(context, "MEDIA_FOREGROUND", theme.mediaForeground.toString())
        PreferenceManager.writeString(context, "TAB_BACKGROUND_COLOR", theme.tabBackground.toString())
        // Iterates a copy, so a listener that unregisters itself or another during the callback
        // does not disturb the loop.
        listeners.toList().forEach { it.onThemeUpdated(theme) }
        return theme
    }

    /**
     * Takes the context's default AssetManager when none was given, and keeps it for later calls.
     */
    private fun assets(context: Context): AssetManager =
        assetManager ?: AssetManager.getDefault(context).also { assetManager = it }

    /**
     * Dark grey keys with white labels and no border; its colours are also the per-slot fallbacks
     * in simpleTheme.
     */
    private fun fallbackTheme(type: String) = Themes(
        themeType = type,
        backgroundColor = ThemesValue(0xFF1B1B1F.toInt()),
        keyBackground = ThemesValue(0xFF3A3A40.toInt()),
        keyBackgroundPressed = ThemesValue(0xFF5A5A62.toInt()),
        keyForeground = ThemesValue(Color.WHITE),
        keyStroke = ThemesValue(Color.TRANSPARENT),
        showBorder = false,
        mediaForeground = ThemesValue(Color.WHITE),
        tabBackground = ThemesValue(0xFF26262B.toInt()),
    )

    /** A server theme: its colours from apply_themelist, its image and font from the unpacked ZIP_PATH. */
    private fun simpleTheme(context: Context, type: String): Themes {
        val fallback = fallbackTheme(type)
        // Only the first object of the stored JSON array is used; a malformed string, an empty
        // array or a non-object first entry all leave an empty object, so every lookup below falls
        // back.
        val json = try {
            JSONArray(PreferenceManager.readString(context, "apply_themelist", "[]") ?: "[]").optJSONObject(0)
        } catch (e: JSONException) {
            null
        } ?: JSONObject()
        val zipPath = PreferenceManager.readString(context, KeyManageEnum.ZIP_PATH.name, "") ?: ""
        // Null unless both the unpacked folder and the stored file name are non-empty; otherwise
        // the name resolved inside that folder.
        fun file(key: KeyManageEnum): String? {
            val name = PreferenceManager.readString(context, key.name, "") ?: ""
            return if (zipPath.isEmpty() || name.isEmpty()) null else File(zipPath, name).path
        }
        // Each colour string goes through ThemesValue.fromStringOr with the fallback theme's
        // colour for that slot.
        fun color(name: String, fallbackValue: ThemesValue) = ThemesValue.fromStringOr(json.optString(name), fallbackValue.color)
        // A missing key gives an empty string, which toFloatOrNull turns into null: a stored
        // "12.5" yields 12.5, while absent or non-numeric text keeps the fallback.
        fun number(name: String, fallbackValue: Float) = json.optString(name).toFloatOrNull() ?: fallbackValue
        // The border shows whenever keyStrokeColor is present at all, whatever its value;
        // gradient, animation and dim keep their Themes defaults.
        return Themes(
            themeType = type,
            backgroundColor = color("keyboardBgColor", fallback.backgroundColor),
            backgroundImagePath = file(KeyManageEnum.keyboard_bgImage),
            keyBackground = color("keyBackground", fallback.keyBackground),
            keyBackgroundPressed = color("keyBackgroundPressed", fallback.keyBackgroundPressed),
            keyForeground = color("keyForeground", fallback.keyForeground),
            keyStroke = color("keyStrokeColor", fallback.keyStroke),
            showBorder = json.has("keyStrokeColor"),
            strokeWidthDp = number("keyStrokeWidth", fallback.strokeWidthDp),
            cornerRadiusDp = number("keyCornerRadius", fallback.cornerRadiusDp),
            fontSizeSp = number("fontSize", fallback.fontSizeSp),
            typeface = file(KeyManageEnum.keyboardFontFileName)?.let { assets(context).loadTypeface(it, false) },
            mediaForeground = color("mediaForeground", fallback.mediaForeground),
            tabBackground = color("tabBackgroundColor", fallback.tabBackground),
        )
    }

    /**
     * A neon theme: the animation under NeonAnimPath on black; the custom key look when neonCustom
     * is on, on the colour the editor stored when its background is "color_bg".
     */
    private fun neonTheme(context: Context, type: String): Themes {
        // Read up front because both branches pass it on; it may be null or empty.
        val animation = PreferenceManager.readString(context, KeyManageEnum.NeonAnimPath.name, "")
        if (PreferenceManager.readBoolean(context, KeyManageEnum.neonCustom.name, false)) {
            // The stored colour applies only when the editor's background choice is exactly
            // "color_bg"; any other choice leaves black.
            val background = if (PreferenceManager.readString(context, KeyManageEnum.MY_KEYBOARD_BACKGROUND.name, "") == "color_bg")
                PreferenceManager.readInteger(context, KeyManageEnum.MY_KEYBOARD_BACKGROUND_COLORBG.name, Color.BLACK) else Color.BLACK
            return customKeys(context, type, ThemesValue(background), null, animation)
        }
        // Without neonCustom the keys are fixed: a faint white fill, a stronger white when
        // pressed, white labels and a white border.
        return Themes(
            themeType = type,
            backgroundColor = ThemesValue(Color.BLACK),
            neonAnimationPath = animation,
            keyBackground = ThemesValue(0x22FFFFFF),
            keyBackgroundPressed = ThemesValue(0x66FFFFFF),
            keyForeground = ThemesValue(Color.WHITE),
            keyStroke = ThemesValue(Color.WHITE),
            mediaForeground = ThemesValue(Color.WHITE),
            tabBackground = ThemesValue(Color.BLACK),
        )
    }

    /** A theme made in the app: background from isImageOrColor and its keys, keys from the key settings. */
    private fun customTheme(context: Context, type: String): Themes {
        // Read for every branch: it is the base colour under a gradient or image, and the whole
        // background otherwise.
        val color = ThemesValue(PreferenceManager.readInteger(context, KeyManageEnum.MY_KEYBOARD_BACKGROUND_COLORBG.name, Color.BLACK))
        return when (PreferenceManager.readString(context, KeyManageEnum.isImageOrColor.name, "")) {
            "isGradient" -> {
                // Blank pieces from stray commas are dropped, and an entry fromStringOr cannot
                // read becomes black.
                val colors = (PreferenceManager.readString(context, KeyManageEnum.GRADIENT_COLORLIST.name, "") ?: "")
                    .split(",").filter { it.isNotBlank() }
                    .map { ThemesValue.fromStringOr(it, Color.BLACK).color }.toIntArray()
                // A preset the gradient screen lists at position n is entry n - 1 of its two colour arrays.
                val preset = PreferenceManager.readInteger(context, KeyManageEnum.GRADIENT_SELECT.name, -1) - 1
                val starts = context.resources.getIntArray(R.array.gradientdata1)
                val ends = context.resources.getIntArray(R.array.gradientdata2)
                // A stored list of two or more colours wins; otherwise the preset is used if its
                // index exists in both arrays. GRADIENT_SELECT 3 gives index 2 and the pair
                // starts[2], ends[2]; the default -1 gives -2 and no gradient.
                val gradient = colors.takeIf { it.size >= 2 }
                    ?: if (preset in starts.indices && preset in ends.indices) intArrayOf(starts[preset], ends[preset]) else null
                customKeys(context, type, color, gradient, null)
            }
            "isIamge" -> customKeys(context, type, color, null, null,
                PreferenceManager.readString(context, KeyManageEnum.MY_KEYBOARD_BACKGROUND.name, ""))
            else -> customKeys(context, type, color, null, null)
        }
    }

    /**
     * Key, border and font settings shared by custom and customised neon themes; the caller
     * supplies only the background parts.
     */
    private fun customKeys(
        context: Context, type: String, background: ThemesValue, gradient: IntArray?, animation: String?,
        image: String? = null,
    ): Themes {
        fun int(key: KeyManageEnum, fallback: Int) = PreferenceManager.readInteger(context, key.name, fallback)
        // The stored name is uppercased before matching the enum, so "left_right" gives
        // LEFT_RIGHT; an empty or unknown name throws and falls back to TOP_BOTTOM.
        val orientation = try {
            GradientDrawable.Orientation.valueOf((PreferenceManager.readString(context, KeyManageEnum.GRADIENT_ORIENTATION.name, "") ?: "").uppercase())
        } catch (e: IllegalArgumentException) {
            GradientDrawable.Orientation.TOP_BOTTOM
        }
        // As the editor's preview draws them: a hidden border hides the key's fill too.
        val borderGone = PreferenceManager.readBoolean(context, KeyManageEnum.IS_BORDER_GONE.name, false)
        // When off, no typeface is loaded and the null default stands; when on, the stored path
        // and the fontFromAsset flag go straight to loadTypeface.
        val fontOn = PreferenceManager.readBoolean(context, KeyManageEnum.MY_KEYBOARD_FONTAPPLYON.name, false)
        // The default FontSizeValue 0 gives a size of 0, the same as Themes' own default; media
        // and tab colours are fixed at white and black here.
        return Themes(
            themeType = type,
            backgroundColor = background,
            backgroundGradient = gradient,
            gradientOrientation = orientation,
            backgroundImagePath = image,
            neonAnimationPath = animation,
            dimPercent = int(KeyManageEnum.DIM_BACKGROUND, 0),
            keyBackground = ThemesValue(if (!borderGone) int(KeyManageEnum.KEY_BGCOLOR, 0x33FFFFFF) else Color.TRANSPARENT),
            keyBackgroundPressed = ThemesValue(int(KeyManageEnum.KEY_BGPRESS_COLOR, 0x66FFFFFF)),
            keyForeground = ThemesValue(int(KeyManageEnum.KEY_TXCOLOR, Color.WHITE)),
            keyStroke = ThemesValue(int(KeyManageEnum.KEY_STROKECOLOR, Color.WHITE)),
            showBorder = !borderGone,
            strokeWidthDp = PreferenceManager.readFloat(context, KeyManageEnum.stroke_size.name, 1f),
            cornerRadiusDp = (PreferenceManager.readString(context, KeyManageEnum.corner_value.name, "7") ?: "7").toFloatOrNull() ?: 7f,
            typeface = if (fontOn) assets(context).loadTypeface(
                PreferenceManager.readString(context, KeyManageEnum.fontpathselected.name, ""),
                PreferenceManager.readBoolean(context, KeyManageEnum.fontFromAsset.name, false)) else null,
            fontSizeSp = previewFontSize(PreferenceManager.readFloat(context, KeyManageEnum.FontSizeValue.name, 0f)),
            mediaForeground = ThemesValue(Color.WHITE),
            tabBackground = ThemesValue(Color.BLACK),
        )
    }

    /**
     * The label size in sp that the editor's preview gives the FontSizeValue factor (30-100), scaled
     * to the screen's width as FullyCustomKeyboardActivity.applyFont does.
     */
    private fun previewFontSize(factor: Float): Float {
        // Width of the whole display in pixels from the system resources, not from the passed
        // context.
        val width = Resources.getSystem().displayMetrics.widthPixels
        // Three bands, each linear in width: at factor 50, 720 px gives 17.5 sp, 1080 px about
        // 19.3 sp and 1440 px 25 sp.
        return when {
            width <= 720 -> factor * width / 720 * 0.35f
            width >= 1440 -> 0.5f * (factor * width / 1440)
            else -> factor * width / 980f * 0.35f
        }
    }

    /**
     * Holds the one shared manager; default() creates it on first use under the class lock.
     */
    companion object {
        private var defaultInstance: ThemesManager? = null

        /**
         * Replaces any AssetManager the instance already holds before running update, so the first
         * theme loads its fonts through the given one.
         */
        fun init(context: Context, assetManager: AssetManager): ThemesManager =
            default().also { it.assetManager = assetManager; it.update(context) }

        /**
         * Java callers see this as default_(), since default is a reserved word in Java.
         */
        @JvmName("default_")
        @Synchronized
        fun default(): ThemesManager = defaultInstance ?: ThemesManager(null).also { defaultInstance = it }
    }
}
