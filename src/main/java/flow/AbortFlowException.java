package flow;

import java.util.concurrent.CancellationException;

import pipeline.Collector;

/**
 * Thrown to stop collecting a flow when no more elements are needed.
 * It carries the collector it was raised for and has no stack trace.
 */
public final class AbortFlowException extends CancellationException {

    /**
     * Transient, so the collector is dropped if the exception is serialized.
     */
    public final transient Collector<?> collector;
    public AbortFlowException(final Collector<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * Clears the trace instead of walking the stack, which keeps aborting a flow cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
