package app.framework.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;

import imaging.ImageTarget;

/**
 * Hands an image load result to a suspended caller by resuming the stored continuation.
 */
public final class BitmapTarget extends ImageTarget<Bitmap> {

    public final CancellableContinuation<Bitmap> continuation;

    public BitmapTarget(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    // Resumes the waiting coroutine with the loaded bitmap
    @Override
    public final void onResourceReady(Object obj) {
        Bitmap bitmapResource = (Bitmap) obj;
        this.continuation.resumeWith(bitmapResource);
    }

    /**
     * Intentionally empty: the bitmap has already been passed to the continuation, so nothing is
     * held to release.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
