/*
 * Click listener that keeps a Callback and, on each click, only touches it.
 */
package app.ui.tap;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final Callback callback;

    public ClickListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Dereferencing the callback means a null one throws NullPointerException at click time.
        this.callback.getClass();
    }

    public interface Callback {
    }
}
