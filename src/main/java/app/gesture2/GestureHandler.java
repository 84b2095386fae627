/*
 * Turns MotionEvents into start and end callbacks on a Listener, passing itself along. An end
 * fires on every final lift or cancel, so a one-finger touch gives an end with no start.
 */
package app.gesture2;

import android.view.MotionEvent;

public final class GestureHandler {
    public final Listener listener;

    public GestureHandler(Listener listener) {
        this.listener = listener;
    }

    /**
     * A second finger down starts a multi-finger gesture; the last finger up ends the touch.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A third finger sees three pointers, so it starts nothing new.
        if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
            listener.onGestureStart(this);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onGestureEnd(this);
        }
        return true;
    }

    public interface Listener {
        void onGestureStart(GestureHandler handler);
        void onGestureEnd(GestureHandler handler);
    }

}
