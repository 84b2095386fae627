package app.text.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Each sticker has an id and a transform matrix; the arrays are sized for 9 matrix values, four
 * corners as x,y pairs, and one point.
 */
public abstract class StickerBase {
    public final String stickerId;
    public final float[] matrixValues = new float[9];
    public final float[] cornerPoints = new float[8];
    public final float[] centerPoint = new float[2];
    public final float[] mappedCorners = new float[8];
    public final float[] originalCorners = new float[8];
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();

    public StickerBase(String stickerId) {
        this.stickerId = stickerId;
    }

    /**
     * Sticker's drawable width.
     */
    public abstract int getWidth();

    /**
     * Sticker's drawable height.
     */
    public abstract int getHeight();

    /**
     * Sticker's drawable.
     *
     * @return {@link Drawable}.
     */
    @NonNull
    public abstract Drawable getDrawable();

    /**
     * Draw sticker.
     */
    public abstract void draw(@NonNull Canvas canvas);

    /**
     * Fills a float array with the coordinates of this sticker's corners.
     * For example, for a sticker with size (0, 0, w, h), and we have:
     * <p>
     * 0, 1
     * 2, 3
     * <p>
     * dst array: {0, 0, w, 0, 0, h, w, h}
     *
     * @param dst The array to fill
     */
    public final void fillCorners(@NonNull float[] dst) {
        // Points are in the sticker's own space, before the matrix is applied. dst needs at least
        // 8 floats; width and height are read on every call.
        dst[0] = 0;
        dst[1] = 0;
        dst[2] = getWidth();
        dst[3] = 0;
        dst[4] = 0;
        dst[5] = getHeight();
        dst[6] = getWidth();
        dst[7] = getHeight();
    }

    /**
     * The lifecycle hooks do nothing by default; subclasses override only the ones they need.
     */
    public void onAttach() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onRemove() {
    }

    public void onSizeChanged(int oldWidth, int oldHeight) {
    }
}
