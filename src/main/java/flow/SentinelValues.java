/*
 * Holds two shared Symbol constants labelled NULL and UNINITIALIZED.
 */
package flow;

import internal.Symbol;

public final class SentinelValues {
    public final static Symbol NULL_MARKER = new Symbol("NULL", 1);
    public final static Symbol UNINITIALIZED_MARKER = new Symbol("UNINITIALIZED", 1);
}
