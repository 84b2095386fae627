/*
 * Wraps a callback as an image target of refWidth by refWidth pixels. Method b hands each
 * delivered bitmap to the callback, while method e only writes a debug log and never calls the
 * callback.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BitmapLoadCallback;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Square image target that hands the loaded bitmap to the callback.
public final class BackdropBitmapTarget extends ki.c_2<Bitmap>  {
    public final Function1<Bitmap, Unit> callback;

    public BackdropBitmapTarget(int refWidth, BitmapLoadCallback callback) {
        super(refWidth, refWidth);
        this.callback = callback;
    }

    @Override
    public void b(Object resource) {
        // The cast throws ClassCastException for a non-Bitmap resource. A null resource is passed
        // on to the callback unchanged.
        Bitmap bitmap = (Bitmap) resource;
        callback.invoke(bitmap);
    }

    @Override
    public void e(Drawable placeholder) {
        Log.d("BackdropViewModel", "onLoadCleared()");
    }
}
