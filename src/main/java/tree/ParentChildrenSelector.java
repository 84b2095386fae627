/*
 * Supplies traversal neighbours from Node children. These are either the item's own children or,
 * when unwrapParent is set, the children of its parent.
 */
package tree;

import collections.EmptyIterable;
import graph.Traversal;
import internal.Node;

import java.util.Collection;

public final class ParentChildrenSelector implements Traversal.Neighbors {
  public final boolean unwrapParent;

  public ParentChildrenSelector(final boolean unwrapParent) { this.unwrapParent = unwrapParent;}

  /**
   * {@inheritDoc}
   **/
  @Override
  public final Iterable getNeighbors(final Object item) {
    Node actualNode = (Node) item;

    if (this.unwrapParent) {
      actualNode = actualNode == null ? null : actualNode.getParent();
    }

    final Collection result = actualNode == null ? null : actualNode.getChildren();
    // A null item, a missing parent or null children all give EmptyIterable.INSTANCE, never null.
    return result == null ? EmptyIterable.INSTANCE : (Iterable) result;
  }
}
