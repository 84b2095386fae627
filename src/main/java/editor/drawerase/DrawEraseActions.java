package editor.drawerase;

import androidx.lifecycle.LiveData;

/**
 * Actions the draw and erase controls call; none takes arguments.
 */
public interface DrawEraseActions {
    void clearDrawing();

    LiveData<DrawEraseState> getLifecycleOwner();

    void hideTray();

    void reset();

    void showTray();
}
