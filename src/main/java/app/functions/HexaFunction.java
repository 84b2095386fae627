package app.functions;

import runtime.BaseFunction;

/**
 * A function of six arguments that returns R, called through invoke.
 */
public interface HexaFunction<P1, P2, P3, P4, P5, P6, R> extends BaseFunction<R> {

    /**
     * Invokes the function.
     *
     * @return the result.
     */
    R invoke(P1 parameter1, P2 parameter2, P3 parameter3, P4 parameter4, P5 parameter5, P6 parameter6);
}
