/*
 * Deprecated listener told when an action view expands or collapses.
 */
package actionmode;

@Deprecated
public interface OnActionViewListener {

    void onActionViewExpanded();

    void onActionViewCollapsed();
}
