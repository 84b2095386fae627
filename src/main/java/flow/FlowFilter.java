/*
 * Abstract test on a SlotOwner node, paired with extracting that node's child continuations.
 */
package flow;

import coroutines.Continuation2;

public abstract class FlowFilter<F> {

    public abstract boolean matches(SlotOwner node);

    public abstract Continuation2[] collectChildren(final SlotOwner node);
}
