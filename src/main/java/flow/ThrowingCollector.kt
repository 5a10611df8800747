@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

class ThrowingCollector<T> : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every emit throws NullPointerException on the first value.
        throw NullPointerException()
    }

    // Wraps an absent collector for the current context and fails, always releasing the wrapper
    suspend fun collectSafely() {
        // The wrapped collector is null but is never invoked, because the block throws first.
        val safeCollector = SafeCollector(nullCollector<FlowCollector<Any?>>(), coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}

// Yields null typed as a non-null value without a runtime null check
@Suppress("UNCHECKED_CAST")
private fun <R> nullCollector(): R = null as R
