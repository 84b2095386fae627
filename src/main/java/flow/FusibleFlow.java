/*
 * A Dispatcher that can be rebuilt through produceWith with another context, buffer size and
 * overflow policy; FuseDefaults fills unset arguments from a flag mask.
 */
package flow;

import channels.BufferOverflow;
import coroutines.Converter;
import coroutines.EmptyConverter;
import pipeline.Dispatcher;
import scheduling.Scheduler;

public interface FusibleFlow<T> extends Dispatcher<T> {

    public Dispatcher<T> produceWith(Converter context, int bufferSize, BufferOverflow onBufferOverflow);

    final static class FuseDefaults {

        // Each set bit in flags replaces the matching argument with its default value.
        public static Dispatcher produceWithDefaults(
                final FusibleFlow flow, final Scheduler context, final int bufferSize,
                final BufferOverflow onBufferOverflow, final int flags) {
            // For example, flags 5 passes EmptyConverter.INSTANCE, the given buffer size and
            // SUSPEND.
            return flow.produceWith(
                    (flags & 1) != 0 ? EmptyConverter.INSTANCE : context,
                    (flags & 2) != 0 ? -3 : bufferSize,
                    (flags & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
