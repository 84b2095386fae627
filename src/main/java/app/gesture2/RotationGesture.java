/*
 * Measures how the line through the first two pointers turns during a touch and hands each step to
 * a Listener. A second finger down sets the start line, each multi-finger move computes the change
 * from lastAngle, and a lift from two fingers ends the gesture. lastAngle links consecutive
 * events, so they must arrive in stream order.
 */
package app.gesture2;

import android.graphics.PointF;
import android.view.MotionEvent;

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

    public RotationGesture(Listener listener) {
        this.listener = listener;
        this.lastPoint = new PointF();
        new PointF();
        this.angle = initialAngle;
    }

    // Angle in degrees of the line from p1 to p2, negated.
    public static float angleBetween(final PointF p1, final PointF p2) {
        double dx = p2.x - p1.x;
        return -(float) Math.toDegrees(Math.atan2(p2.y - p1.y, dx));
    }

    /**
     * Follows the first two pointers: angle becomes the change in degrees of the line between them
     * since the previous move.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pointerId = event.getPointerId(1);
                    initialAngle = angleBetween(pointOf(event, 0), pointOf(event, 1));
                    // Seeding lastAngle makes the first move a step from the start line.
                    lastAngle = initialAngle;
                    angle = 0f;
                    listener.onRotateStart(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    lastPoint = pointOf(event, 1);
                    float current = angleBetween(pointOf(event, 0), lastPoint);
                    angle = current - lastAngle;
                    // Keeps the step within -180..180 across the atan2 seam: last 170 and current
                    // -170 give -340, corrected to 20.
                    if (angle > 180f) {
                        angle -= 360f;
                    } else if (angle < -180f) {
                        angle += 360f;
                    }
                    lastAngle = current;
                    listener.onRotate(this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the lifting finger, so 2 means one finger remains.
                if (event.getPointerCount() == 2) {
                    listener.onRotateEnd(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public float getRotation() {
        return angle;
    }

    private static PointF pointOf(MotionEvent event, int index) {
        return new PointF(event.getX(index), event.getY(index));
    }

    public interface Listener {

        void onRotateStart(RotationGesture gesture);

        void onRotate(RotationGesture gesture);

        void onRotateEnd(RotationGesture gesture);
    }

    public static final class Companion {}
}
