package keyboard.neon.newboard.ime.text.layout

/**
 * The layers of the text keyboard; toString() gives the name the layout data uses.
 */
enum class TextLayoutType(private val id: String) {
    CHARACTERS("characters"),
    SYMBOLS("symbols"),
    SYMBOLS2("symbols2"),
    NUMERIC("numeric"),
    PHONE("phone"),
    PHONE2("phone2");

    override fun toString(): String = id

    companion object {
        fun fromString(string: String): TextLayoutType =
            values().firstOrNull { it.id == string } ?: throw IllegalArgumentException("No layout type $string")
    }
}
