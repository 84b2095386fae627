package flow;

import coroutines.Continuation2;
import coroutines.Converter;
import coroutines.EmptyConverter;

/**
 * Continuation that ignores every result, use instance variable INSTANCE to access this continuation.
 */
public final class EmptyContinuation implements Continuation2<Object> {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final Converter getContext() {
        return EmptyConverter.INSTANCE;
    }

    /**
     * The result, success or failure, is dropped and nothing is rethrown.
     */
    @Override
    public final void resumeWith(final Object result) {
            /*intentional*/
    }
}
