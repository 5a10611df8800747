/*
 * Performs a suspending send and reports the outcome as a ChannelResult. It returns success once
 * send returns, or closed carrying any Throwable thrown, cancellation included.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
suspend fun <E> CoroutineScope.trySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Unit> = try {
    channel.send(element)
    ChannelResult.success(Unit)
} catch (e: Throwable) {
    ChannelResult.closed(e)
}
