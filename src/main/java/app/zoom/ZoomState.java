/*
 * Read side of zoom: current scale and translation, plus an enable switch.
 */
package app.zoom;

public interface ZoomState {
    void setEnabled(boolean zoomingEnabled);
    /**
     * Returns current zoom scale.
     * */
    float getScale();

    float getTranslationY();

    float getTranslationX();
}
