/*
 * Image-load target of fixed square size that hands each loaded bitmap to a callback and only logs
 * when the load is cleared.
 */
package app.clothes;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import app.functions.UnaryFunction;
import runtime.Unit;
import imagetargets.CustomTarget;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final UnaryFunction<Bitmap, Unit> callback;
    public BitmapTarget(int size, BitmapLoadedCallback callback) {
        super(size, size);
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Object bitmap) {
        // The resource is cast to Bitmap, so any other type throws ClassCastException.
        callback.invoke((Bitmap) bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        Log.d("ClothesViewModel", "onLoadCleared()");
    }
}
