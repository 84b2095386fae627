/*
 * Binds a fixed item position to a click listener, so each click on the view calls the handler's
 * onItemClick with the position captured at construction.
 */
package app.click;

import android.view.View;

/** {@link View.OnClickListener} that passes a fixed item position to its handler. */
public final class ClickPositionListener implements View.OnClickListener {
    public final ItemClickHandler handler;
    /**
     * Final, so an item that moves to a new position needs a new listener.
     */
    public final int position;

    public ClickPositionListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClick(position);
    }

    public interface ItemClickHandler {
        void onItemClick(int position);
    }
}
