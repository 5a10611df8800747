/*
 * Holds a counter plus old, new and candidate selection bounds, each starting at -1.
 */
package keyboard.neon.newboard.ime.core

class InternalSelectionCache {
    var selectionCatchCount: Int = 0
    var oldSelStart: Int = -1
    var oldSelEnd: Int = -1
    var newSelStart: Int = -1
    var newSelEnd: Int = -1
    var candidatesStart: Int = -1
    var candidatesEnd: Int = -1
}
