/*
 * Adapts a Sink into a Collector, so each emitted value is sent to the sink.
 */
package flow;

import base.Unit;
import channels.Sink;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import pipeline.Collector;

public final class SinkCollector<T> implements Collector<T> {

    public final Sink<T> sink;

    public SinkCollector(final Sink<? super T> sink) {
        this.sink = (Sink<T>) sink;
    }

    @Override
    public final Object emit(final T value, final Continuation2<? super Unit> continuation) {
        final Object result = this.sink.send(value, continuation);
        // A suspended send is passed on as the suspend marker; a completed send yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
