package app.gesture2;

import ai.prinolix.photoeditor.dravevel.view.GLView;

public final class GestureHandler {
    public final Listener listener;

    /**
     * GLView.GestureListener must be a Listener for this assignment to compile.
     */
    public GestureHandler(GLView.GestureListener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onGestureStart(GestureHandler handler);
        void onGestureEnd(GestureHandler handler);
    }

}
