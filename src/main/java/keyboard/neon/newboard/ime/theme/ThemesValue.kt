package keyboard.neon.newboard.ime.theme

import android.graphics.Color

/**
 * A colour of a theme, written as "#RRGGBB", "#AARRGGBB" or as the decimal int the app stores;
 * toString() gives "#AARRGGBB".
 */
class ThemesValue(val color: Int) {
    override fun toString(): String = String.format("#%08X", color)

    companion object {
        /** The colour of string; a list of colours ("#111111,#222222") gives its first. */
        fun fromString(string: String): ThemesValue {
            val first = string.split(",").first().trim()
            return ThemesValue(if (first.startsWith("#")) Color.parseColor(first) else first.toLong().toInt())
        }

        /** Like fromString, but fallback for an empty or malformed string. */
        fun fromStringOr(string: String?, fallback: Int): ThemesValue =
            try {
                if (string.isNullOrBlank()) ThemesValue(fallback) else fromString(string)
            } catch (e: IllegalArgumentException) {
                ThemesValue(fallback)
            }
    }
}
