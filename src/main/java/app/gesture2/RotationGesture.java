package app.gesture2;

import ai.prinolix.photoeditor.dravevel.view.GLView;

import android.graphics.PointF;

/**
 * State of a rotation gesture, reported to a listener.
 */
public final class RotationGesture {

    public static final Companion Companion = new Companion();
    public int pointerId;
    public float initialAngle;
    public float lastAngle;
    public final Listener listener;
    public PointF lastPoint;
    public float angle;

    public RotationGesture(GLView.GestureListener listener) {
        this.listener = listener;
        this.lastPoint = new PointF();
        new PointF();
        // initialAngle is still 0 here, so angle always starts at 0.
        this.angle = initialAngle;
    }

    // Angle in degrees of the line from p1 to p2, negated.
    public static float angleBetween(final PointF p1, final PointF p2) {
        double dx = p2.x - p1.x;
        // Example: p1 (0,0), p2 (0,1) gives atan2(1,0) = 90 degrees, returned as -90. Results lie
        // in -180..180.
        return -(float) Math.toDegrees(Math.atan2(p2.y - p1.y, dx));
    }

    public interface Listener {

        void onRotateStart(RotationGesture gesture);

        void onRotate(RotationGesture gesture);

        void onRotateEnd(RotationGesture gesture);
    }

    public static final class Companion {}
}
