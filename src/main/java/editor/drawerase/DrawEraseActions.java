package editor.drawerase;

import androidx.lifecycle.n0_2;

/**
 * Actions the draw and erase controls call; none takes arguments.
 */
public interface DrawEraseActions {
    void clearDrawing();

    n0_2 getLifecycleOwner();

    void hideTray();

    void reset();

    void showTray();
}
