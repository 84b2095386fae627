/*
 * Coroutine body that renders the binding's stickerView into a new ARGB_8888 bitmap of its
 * measured size and returns a mutable copy, or null when there is nothing to draw or drawing
 * fails. invoke builds a fresh instance through create and runs invokeSuspend at once with Unit,
 * so the body executes in one step within the scope that launched it.
 */
package app.textfragment;

import ai.prinolix.photoeditor.text.ui.TextFragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.databinding5.StickerEditorBindingBase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.photoeditor.text.ui.TextFragment$captureViewSecond$2", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class CaptureViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TextFragment fragment;

    public CaptureViewCoroutine(TextFragment fragment, Continuation<? super CaptureViewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CaptureViewCoroutine(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CaptureViewCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed Result holds a failure.
        ResultKt.throwOnFailure(outcome);
        try {
            StickerEditorBindingBase stickerEditorBindingBase = this.fragment.getBinding();
            View stickerView = stickerEditorBindingBase == null ? null : stickerEditorBindingBase.stickerView;
            // A missing binding or view, or a zero measured width or height, yields null, since
            // Bitmap.createBitmap rejects non-positive sizes.
            if (stickerView == null || stickerView.getMeasuredHeight() <= 0 || stickerView.getMeasuredWidth() <= 0) {
                return null;
            }
            // At 1080 by 1920 this allocates 1080 × 1920 × 4 = 8,294,400 bytes, and the copy below
            // needs as much again.
            Bitmap createBitmap = Bitmap.createBitmap(stickerView.getMeasuredWidth(), stickerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            stickerView.layout(stickerView.getLeft(), stickerView.getTop(), stickerView.getRight(), stickerView.getBottom());
            stickerView.draw(new Canvas(createBitmap));
            // The copy keeps the config and is mutable; an OutOfMemoryError or any Exception along
            // the way is printed and turns into null.
            return createBitmap.copy(createBitmap.getConfig(), true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
