/*
 * Keeps translation, scale and rotation for one bitmap layer and turns them into a 4x4 matrix.
 * updateMatrix stores the matrix on the layer and, when the layer has a pipeline, queues it as a
 * uniform through runOnDraw. The fields are plain, so after changing any of them a caller must
 * call updateMatrix for the change to take effect.
 */
package matrix;

import android.graphics.Bitmap;
import android.opengl.Matrix;

import app.gl.filter.FilterLayer;

import filters.TextureFilter;
import filters.TransformFilter;
import app.gl2.MatrixUniformSetter;

public final class ImageTransform {
    public float rotation;
    public float scale;
    public final FilterLayer sprite;
    public float translationX;
    public float translationY;

    public ImageTransform(Bitmap bitmap, TextureFilter glHelper) {
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.rotation = 0.0f;
        FilterLayer filterLayer = new FilterLayer(glHelper, bitmap);
        this.scale = 1.0f;
        this.sprite = filterLayer;
        updateMatrix();
        this.translationX = this.translationX;
        updateMatrix();
        this.translationY = this.translationY;
        updateMatrix();
        this.rotation = this.rotation;
        updateMatrix();
    }

    public final void updateMatrix() {
        // Uses a new array on each call, so a matrix already handed to runOnDraw is never
        // overwritten by a later update.
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        // Y is negated, so positive translationY moves the layer toward negative GL y. Calls act
        // right to left on vertices: rotate, then scale, then translate. Example: rotation 90,
        // scale 2, translation (1,0) maps vertex (1,0) to (0,1), then (0,2), then (1,2).
        Matrix.translateM(m, 0, this.translationX, this.translationY * (-1.0f), 0.0f);
        Matrix.scaleM(m, 0, this.scale, this.scale, 1.0f);
        Matrix.rotateM(m, 0, this.rotation, 0.0f, 0.0f, 1.0f);
        FilterLayer filterLayer = this.sprite;
        filterLayer.transform = m;
        TransformFilter program = filterLayer.pipeline;
        // With no pipeline, the matrix is only stored on the layer and no uniform is queued.
        if (program != null) {
            program.matrix = m;
            int matrixLocation = program.matrixLocation;
            program.runOnDraw(new MatrixUniformSetter(matrixLocation, m));
        }
    }
}
