/*
 * Click listener that keeps a Callback delegate. A click only reads the delegate's class, and
 * Callback declares no methods to invoke.
 */
package listener2;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {

    public final Callback delegate;

    public ItemClickHandler(Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        // Fails when no delegate was given.
        delegate.getClass();
    }

    public interface Callback {
    }
}
