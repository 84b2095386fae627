/*
 * Immutable holder for the output bitmap. Equality and hash code depend only on that bitmap, so
 * two results are equal exactly when Objects.equal holds for their bitmaps.
 */
package com.huawei.hms.mlsdk.imagesuperresolution;

import android.graphics.Bitmap;

import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.mlsdk.internal.client.Objects;

/**
 * ML image super resolution result detection result
 */
@KeepOriginal
public class MLImageSuperResolutionResult {
    private final Bitmap bitmap;

    public MLImageSuperResolutionResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * @hide
     */
    @Override
    public boolean equals(Object object) {
        // Same-instance shortcut, taken before the type check and the bitmap comparison.
        if (object == this) {
            return true;
        }

        if (!(object instanceof MLImageSuperResolutionResult)) {
            return false;
        }

        MLImageSuperResolutionResult soundResult = (MLImageSuperResolutionResult) object;
        return Objects.equal(this.bitmap, soundResult.getBitmap());
    }

    /**
     * Obtains the bitmap of super resolution.
     *
     * @return bitmap.
     */
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * @hide
     */
    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the two consistent.
        return Objects.hashCode(bitmap);
    }
}
