package app.framework.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlinx.coroutines.CancellableContinuation;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Hands an image load result to a suspended caller by resuming the stored continuation.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {

    public final CancellableContinuation<Bitmap> continuation;

    public BitmapTarget(CancellableContinuation<Bitmap> cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    // Resumes the waiting coroutine with the loaded bitmap
    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmapResource = (Bitmap) obj;
        this.continuation.resumeWith(bitmapResource);
    }

    // Cancels the waiting coroutine when the image cannot be loaded, so the caller's launch ends
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        this.continuation.cancel(new java.util.concurrent.CancellationException("Image load failed"));
    }

    /**
     * Intentionally empty: the bitmap has already been passed to the continuation, so nothing is
     * held to release.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
