/*
 * Runs a flow scope as a ScopeCoroutine and changes only how cancellations reported by children
 * are treated.
 */
package flow;

import coroutines.Continuation2;
import coroutines.Converter;
import scope.ScopeCoroutine;

/**
 * Scoped coroutine that ignores a {@link ChildCancelledException} raised by a child.
 */
public final class ScopedFlowCoroutine<T> extends ScopeCoroutine<T> {

    public ScopedFlowCoroutine(final Continuation2<? super T> completion, final Converter context) {
        super(completion, context);
    }

    @Override
    public final boolean childCancelled(Throwable exception) {
        if (exception instanceof ChildCancelledException) {
            // Returning true reports the cancellation as handled without cancelling this scope.
            return true;
        }

        // Any other exception cancels this scope, and cancelWith's answer becomes the result.
        return cancelWith(exception);
    }
}
