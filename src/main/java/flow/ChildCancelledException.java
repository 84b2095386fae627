package flow;

import java.util.concurrent.CancellationException;

/**
 * Signals cancellation of a child of a scoped flow. {@link ScopedFlowCoroutine} ignores it
 * instead of treating it as a regular cancellation. It has no stack trace.
 */
public final class ChildCancelledException extends CancellationException {
    public ChildCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    /**
     * Returns itself after emptying the trace, so each throw skips the cost of walking the stack.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
