package app.zoom;

import commands.ZoomListeners.DragPanListener;
import commands.ZoomListeners.MarkerPositionListener;
import commands.ZoomListeners.ZoomScaleListener;
import image.geometry.LimitsF;

/**
 * Adds limits, movement, animation and listener setters to the scale queries inherited from
 * ZoomState.
 */
public interface ZoomController extends ZoomState{

    void setLimits(LimitsF record);

    void moveTo(float x, float y);

    void animateTo(int duration, float startX, float startY);


    void setMarkerPositionListener(MarkerPositionListener listener);

    void setDragPanListener(DragPanListener listener);

    void setZoomScaleListener(ZoomScaleListener listener);

    void setZoom(float scale);

    void scaleTo(float scale);

    /**
     * Takes a relative delta, unlike scaleTo and setZoom, which take a scale value.
     */
    void scaleBy(float delta);

    void reset();

    void stopZoom();

    boolean isZooming();
}
