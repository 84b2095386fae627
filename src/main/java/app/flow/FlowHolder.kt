/*
 * Pairs a flow-state dispatcher with its sink.
 */
package app.flow

import dispatch.Dispatcher
import dispatch.ValueDispatcher

class FlowHolder<T>(val flow: Dispatcher<FlowState<T>>, val receiver: FlowSink) {
    companion object {
        /**
         * Shared placeholder: empty starting state, sink ignoring start and events.
         */
        val empty = FlowHolder(ValueDispatcher(FlowState.Empty.value), object : FlowSink() {
            override fun onStart() {}
            override fun onEvent(it: FlowEvent) {}
        })
    }
}
