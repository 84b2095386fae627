/*
 * A GL view whose content transform is built from a scale, an x/y offset and a rotation held in
 * static fields, so every GLTouchView instance reads and writes one shared set of values. Each
 * setter stores its value and calls updateTransform, which rebuilds a 4x4 matrix from all four
 * values, passes it to setTransform and then calls requestRender.
 */
package ai.prinolix.photoeditor.opengl.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.util.AttributeSet;

import app.gl.LensDistortionView;

public class GLTouchView extends LensDistortionView {

    /**
     * Static, so a value set through one view is seen by every other GLTouchView and outlives the
     * view that set it.
     */
    public static float scale = 1.0f;
    public static float changeY;
    public static float changeX;
    public static float rotationDegrees;

    public GLTouchView(Context context, AttributeSet attr) {
        super(context, attr);

        getResources().getInteger(android.R.integer.config_shortAnimTime);
        getResources().getInteger(android.R.integer.config_longAnimTime);
    }


    public final void updateTransform() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        // android.opengl.Matrix multiplies each step on the right, so a vertex is rotated first,
        // then translated, then scaled; with scale 2 and changeX 0.5 a point at the origin lands
        // at x = 1.0.
        Matrix.scaleM(matrix, 0, scale, scale, 1.0F);
        // changeY is negated, so changeY = 0.3 moves content by -0.3 in GL y before scaling.
        Matrix.translateM(matrix, 0, changeX, changeY * -1.0f, 0.0f);
        Matrix.rotateM(matrix, 0, rotationDegrees, 0.0F, 0.0F, 1.0F);
        setTransform(matrix);
        requestRender();
    }

    public float getRotationDegrees() {
        return rotationDegrees;
    }

    public void setRotationDegrees(float rotationDegrees) {
        GLTouchView.rotationDegrees = rotationDegrees;
        updateTransform();
    }

    public float getChangeY() {
        return changeY;
    }

    public void setChangeY(float changeY) {
        GLTouchView.changeY = changeY;
        updateTransform();
    }

    public float getChangeX() {
        return changeX;
    }

    public void setChangeX(float changeX) {
        GLTouchView.changeX = changeX;
        updateTransform();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Each setter triggers a full rebuild, so setting all four values calls requestRender four
        // times.
        GLTouchView.scale = scale;
        updateTransform();
    }


    public void setZoomMax(Bitmap bitmap) {
        // The shorter side is read but not applied.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            bitmap.getHeight();
        } else {
            bitmap.getWidth();
        }
    }
}
