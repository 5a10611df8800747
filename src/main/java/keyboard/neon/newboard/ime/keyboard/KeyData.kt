package keyboard.neon.newboard.ime.keyboard

/**
 * What a key does: its code (a character's code point, or one of the negative codes of
 * TextKeyDatas) and the text it shows or types.
 */
interface KeyData {
    val code: Int
    val label: String
}
