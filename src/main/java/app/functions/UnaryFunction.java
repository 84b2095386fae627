package app.functions;

import runtime.BaseFunction;

/**
 * A function of one argument, called through invoke and returning R.
 */
public interface UnaryFunction<P1, R> extends BaseFunction<R> {

    /**
     * Invokes the function.
     *
     * @return the result.
     */
    R invoke(P1 parameter1);
}
