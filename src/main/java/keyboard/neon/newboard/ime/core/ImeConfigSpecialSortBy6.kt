package keyboard.neon.newboard.ime.core

import java.util.Comparator

/**
 * Null keys sort first; a non-Pair element or non-String key throws ClassCastException.
 */
class ImeConfigSpecialSortBy6<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Pair<*, *>).first as String?, (o2 as Pair<*, *>).first as String?)
    }
}
