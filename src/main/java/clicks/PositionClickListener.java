/*
 * Turns a view click into a callback carrying a position fixed at construction, so one callback
 * can serve many views, each with its own listener.
 */
package clicks;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionCallback callback;
    /**
     * Captured once; if the item moves, a new listener is needed for clicks to report the new
     * position.
     */
    public final int position;

    public interface PositionCallback {
        void onPositionClick(int position);
    }

    public PositionClickListener(PositionCallback positionCallback, int position) {
        this.callback = positionCallback;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.callback.onPositionClick(this.position);
    }
}
