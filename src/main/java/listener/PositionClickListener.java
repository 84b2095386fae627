/*
 * Click listener bound to a fixed position: each click calls the callback with that stored
 * position, never with anything taken from the clicked view.
 */
package listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final PositionClickListener.PositionCallback callback;
    public final int position;

    public PositionClickListener(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        callback.onPositionClicked(position);
    }


    public interface PositionCallback {
        void onPositionClicked(int position);
    }

}
