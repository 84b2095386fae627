package app.functions;

import kotlin.Function;

/**
 * A function of one argument, called through invoke and returning R.
 */
public interface UnaryFunction<P1, R> extends Function<R> {

    /**
     * Invokes the function.
     *
     * @return the result.
     */
    R invoke(P1 parameter1);
}
