/*
 * Collects a ChannelFlow by starting a producer coroutine in the scope's context combined with the
 * flow's context. The channel takes the flow's capacity and overflow settings, and each element
 * the producer sends is forwarded to the collector.
 */
package uc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.newCoroutineContext

class ChannelFlowCollect(
    private val collector: FlowCollector<Any?>,
    private val channelFlow: ChannelFlow<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An optional channel is produced as a buffered one
        val capacity = if (channelFlow.capacity == -3) -2 else channelFlow.capacity
        val channel = Channel<Any?>(capacity, channelFlow.onBufferOverflow)
        val newContext = scope.newCoroutineContext(channelFlow.context)
        val coroutine = ProducerCoroutine(newContext, channel)
        // An ATOMIC start keeps cancellation from skipping collectTo before it begins running.
        coroutine.start(CoroutineStart.ATOMIC, coroutine) { channelFlow.collectTo(this) }
        collector.emitAll(coroutine)
    }
}
