/*
 * Two-argument suspend block from BaseViewModel that publishes a captured Bitmap on bitmapEvent,
 * wrapped in an Event. create copies the view model and bitmap onto a new completion, and invoke
 * runs that copy with Unit, so each run starts from a fresh instance.
 */
package framework.base;

import android.graphics.Bitmap;

import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import lang.Unit;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.framework.base.BaseViewModel$addBaseTexture$2", f="BaseViewModel.kt", l={}, m="invokeSuspend")
public final class AddBaseTextureContinuation
extends SuspendLambda
implements Function2 {
    public final BaseViewModel viewModel;
    // The same Bitmap reference is handed to the Event; this block does not copy it.
    public final Bitmap bitmap;

    public AddBaseTextureContinuation(BaseViewModel baseViewModel, Bitmap bitmap, Continuation2<? super AddBaseTextureContinuation> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = baseViewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new AddBaseTextureContinuation(this.viewModel, this.bitmap, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddBaseTextureContinuation)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value before the event is posted.
        SupportUtils.throwOnFailure(result);
        this.viewModel.bitmapEvent.k(new Event<Bitmap>(this.bitmap));
        return Unit.INSTANCE;
    }
}
