/*
 * Wraps a continuation so that results reach it unchanged, while getContext answers with a context
 * supplied separately.
 */
package flow;

import coroutines.Continuation2;
import coroutines.Converter;
import frames.StackFrame;

/**
 * Continuation that passes results on to another continuation but reports its own context.
 */
public final class DelegatingContinuation<T> implements Continuation2<T>, StackFrame {

    public final Continuation2<T> delegate;
    public final Converter context;

    public DelegatingContinuation(final Continuation2<? super T> delegate, final Converter context) {
        this.delegate = (Continuation2<T>) delegate;
        this.context = context;
    }

    @Override
    public final StackFrame getCallerFrame() {
        final Continuation2<T> delegate = this.delegate;
        // The delegate becomes the caller frame for stack walking only when it implements
        // StackFrame; otherwise the chain ends here with null.
        return delegate instanceof StackFrame ? (StackFrame) delegate : null;
    }

    @Override
    public final Converter getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(final Object result) {
        this.delegate.resumeWith(result);
    }
}
