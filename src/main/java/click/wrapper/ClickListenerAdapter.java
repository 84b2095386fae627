/*
 * Wraps a ClickHandler, an interface with no methods, as a View.OnClickListener; onClick calls
 * nothing on it but getClass.
 */
package click.wrapper;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {

    public final ClickHandler handler;

    public ClickListenerAdapter(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        handler.getClass();
    }

    public interface ClickHandler { }
}
