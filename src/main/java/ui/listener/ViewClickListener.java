/*
 * Click listener that keeps a ClickCallback, an interface with no methods, and on each click only
 * dereferences it.
 */
package ui.listener;

import android.view.View;

public final class ViewClickListener
implements View.OnClickListener {
    public final ClickCallback listener;

    public ViewClickListener(ClickCallback clickCallback, int n) {
        this.listener = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        // only fails fast when no callback was given
        this.listener.getClass();
    }

    public static interface ClickCallback {
    }
}
