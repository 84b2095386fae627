/*
 * A shared Collector that accepts any value and drops it.
 */
package flow;

import base.Unit;
import coroutines.Continuation2;
import pipeline.Collector;

/**
 * Collector that discards every emitted value.
 */
public final class NopCollector implements Collector<Object> {
    public static final NopCollector INSTANCE = new NopCollector();

    @Override
    public final Object emit(final Object value, final Continuation2<? super Unit> continuation) {
        // Completes at once with Unit, so emitting never suspends the caller.
        return Unit.INSTANCE;
    }
}
