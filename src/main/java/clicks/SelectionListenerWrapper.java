/*
 * Bundles a SelectionCallback with an index fixed at construction, exposed as a BindingAdapters
 * listener.
 */
package clicks;

import ui.BindingAdapters;

public final class SelectionListenerWrapper implements BindingAdapters.Listener {
    public final SelectionCallback listener;
    public final int index;

    public interface SelectionCallback {
        void onSelectionChanged(int oldIndex, int newIndex, boolean fromUser);
    }

    public SelectionListenerWrapper(SelectionCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }
}
