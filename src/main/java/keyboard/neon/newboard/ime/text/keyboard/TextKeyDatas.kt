package keyboard.neon.newboard.ime.text.keyboard

import keyboard.neon.newboard.ime.keyboard.KeyData

/**
 * A text key: a character (code = its code point, label = the text it types) or a function key
 * (one of the codes below; label = what it shows when it has no icon).
 */
class TextKeyDatas(override val code: Int = 0, override val label: String = "") : KeyData {
    companion object {
        const val SHIFT = -1
        const val DELETE = -5
        const val ENTER = 10
        const val SPACE = 32
        const val VIEW_SYMBOLS = -210
        const val VIEW_SYMBOLS2 = -211
        const val VIEW_CHARACTERS = -212
        const val VIEW_NUMERIC = -213
        const val VIEW_PHONE = -214
        const val VIEW_PHONE2 = -215

        @JvmField
        val UNSPECIFIED = TextKeyDatas()
    }
}
