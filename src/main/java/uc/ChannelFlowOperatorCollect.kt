/*
 * Collects the operator's upstream flow straight into the receiver, with no channel in between.
 */
package uc

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class ChannelFlowOperatorCollect(private val channelFlowOperator: ChannelFlowOperator<Any?, Any?>) {
    suspend operator fun invoke(receiver: FlowCollector<Any?>) {
        channelFlowOperator.flow.collect(receiver)
    }
}
