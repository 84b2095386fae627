/*
 * Fuses a channel-flow configuration onto an upstream Dispatcher without changing elements. create
 * copies the operator with a new context, buffer size and overflow policy but keeps the same
 * upstream. flowCollect hands the collector straight to that upstream. The flag constructor lets
 * callers replace single arguments with defaults.
 */
package flow;

import base.Unit;
import channels.BufferOverflow;
import coroutines.Continuation2;
import coroutines.Converter;
import coroutines.EmptyConverter;
import intrinsics.CoroutineSingletons;
import pipeline.Collector;
import pipeline.Dispatcher;
import scheduling.Scheduler;

public final class ChannelFlowOperator<T> extends OperatorChannelFlow<T,T> {

    public ChannelFlowOperator(final int bufferSize, final Converter context, final BufferOverflow onBufferOverflow, final Dispatcher flow) {
        super(bufferSize, context, onBufferOverflow, flow);
    }

    @Override
    public final ChannelFlow<T> create(final Converter context, final int bufferSize, final BufferOverflow onBufferOverflow) {
        return new ChannelFlowOperator<>(bufferSize, context, onBufferOverflow, this.flow);
    }

    @Override
    public final Dispatcher<T> getUpstream() {
        return this.flow;
    }

    @Override
    public final Object flowCollect(final Collector<? super T> collector, final Continuation2<? super Unit> continuation) {
        Object result = this.flow.collect(collector, continuation);
        // A suspended marker is passed on so the caller suspends too; any other result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public ChannelFlowOperator(final Dispatcher flow,
                         final Scheduler context,
                         final int bufferSize,
                         final BufferOverflow onBufferOverflow,
                         final int flags) {
        // Bit 4 sets the buffer size to -3, bit 2 sets the context to EmptyConverter.INSTANCE and
        // bit 8 sets the overflow to SUSPEND. For example, flags 6 keeps only the given overflow
        // policy.
        super((flags & 4) != 0 ? -3 : bufferSize,
             (flags & 2) != 0 ? EmptyConverter.INSTANCE : context,
             (flags & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow,
             flow);
    }
}
