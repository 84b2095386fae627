/*
 * Zoom and pan control: sets scale limits, translation, scale and drag steps, registers Kotlin
 * function listeners for move, drag and scale changes, resets, stops and reports zooming; reading
 * current values comes from ZoomState.
 */
package app.zoom;

import image.geometry.LimitsF;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ZoomController extends ZoomState{

    void setZoomLimits(LimitsF record);

    void setTranslation(float x, float y);

    void drag(int action, float dx, float dy);


    void addMoveListener(Function2<Float, Float, Unit> listener);

    void addDragListener(Function2<Float, Float, Unit> listener);

    void addScaleListener(Function1<Float, Unit> listener);

    void setZoom(float scale);

    void setScale(float scale);

    /**
     * Takes a relative delta, unlike setScale and setZoom, which take a scale value.
     */
    void zoom(float delta);

    void reset();

    void stopZoom();

    boolean isZooming();
}
