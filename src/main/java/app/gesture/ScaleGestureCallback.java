/*
 * Receives X and Y translation and rotation as separate setter calls.
 */
package app.gesture;

public interface ScaleGestureCallback {
    void setTranslationX(float translationX);

    void setTranslationY(float translationY);

    void setRotation(float rotation);


}
