package keyboard.neon.newboard.ime.core

import pi.g_2
import java.util.Comparator

/**
 * Null keys sort first; a non-g_2 element or non-String key throws ClassCastException.
 */
class ImeConfigSpecialSortBy1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as g_2<*, *>).f as String?, (o2 as g_2<*, *>).f as String?)
    }
}
