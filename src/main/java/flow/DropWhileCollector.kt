/*
 * Forwards values to the wrapped collector only from the first one the predicate rejects, and
 * drops every matching value before it.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class DropWhileCollector<T> (val state: Ref.BooleanRef,
                             val wrapped: FlowCollector<T>,
                             val predicate: suspend (T) -> Boolean) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (state.element) {
            wrapped.emit(value)
        } else if (predicate(value)) {
            // Do nothing - value is dropped
        } else {
            // After this the predicate is skipped. For example, with x < 3 the input 1, 4, 2 emits
            // 4 and 2.
            state.element = true
            wrapped.emit(value)
        }
    }

}
