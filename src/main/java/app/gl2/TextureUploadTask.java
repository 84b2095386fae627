/*
 * Uploads a CurveFilter's curve bitmap as a GL texture when run. It does nothing if the filter's
 * curveTexture is no longer -1 or the bitmap is null or recycled.
 */
package app.gl2;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import glutil.GlHelper;

public final class TextureUploadTask implements Runnable {

    // *********************************************************************************************
    // PUBLIC PROPERTIES
    // *********************************************************************************************

    public final Bitmap bitmap;
    public final CurveFilter textureHolder;

    // *********************************************************************************************
    // FUNCTIONS
    // *********************************************************************************************

    public TextureUploadTask(CurveFilter textureHolder, Bitmap bitmap) {
        this.textureHolder = textureHolder;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        CurveFilter holder = textureHolder;
        if (holder.curveTexture == -1) {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                // Selects texture unit 3, the unit CurveFilter.bindTextures uses for curveTexture.
                GLES20.glActiveTexture(33987);
                holder.curveTexture = GlHelper.loadTexture(bitmap, -1, 33071, false);
                // Clearing the flag lets CurveFilter.release delete this texture.
                holder.ownsCurveTexture = false;
            }
        }
    }
}
