package app.functions;

import runtime.BaseFunction;

/**
 * A function of four arguments that returns R, called through apply rather than invoke.
 */
public interface QuadFunction<P1, P2, P3, P4, R> extends BaseFunction<R> {

    /**
     * Invokes the function.
     *
     * @return the result.
     */
    R apply(P1 parameter1, P2 parameter2, P3 parameter3, P4 parameter4);
}
