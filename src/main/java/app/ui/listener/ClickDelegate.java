/*
 * View click listener that wraps a ClickCallback; onClick only dereferences that callback, so
 * clicking with a null callback throws NullPointerException.
 */
package app.ui.listener;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final ClickCallback listener;

    public ClickDelegate(ClickCallback onClickListener) {
        listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast when no callback was set
        listener.getClass();
    }

    public interface ClickCallback {
    }
}
