/*
 * Records a throwable next to a wrapped Converter, and every context operation forwards to that
 * wrapped context, so the cause never affects lookups or folds.
 */
package flow;

import coroutines.Converter;
import app.functions.Function2;

/**
 * Context that carries a throwable and delegates every operation to the wrapped context.
 */
public final class ExceptionContext implements Converter {
    public final Throwable cause;
    public final Converter context;

    public ExceptionContext(final Converter context, final Throwable cause) {
        this.cause = cause;
        this.context = context;
    }

    @Override
    public final <R> R fold(final R initial, final Function2<? super R, ? super Converter.Element, ? extends R> operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final <E extends Converter.Element> E get(final Converter.Key<E> key) {
        return this.context.get(key);
    }

    @Override
    public final Converter minusKey(final Converter.Key<?> key) {
        // The result comes from the wrapped context and is not rewrapped, so contexts derived by
        // minusKey or plus no longer carry the cause.
        return this.context.minusKey(key);
    }

    @Override
    public final Converter plus(final Converter other) {
        return this.context.plus(other);
    }
}
