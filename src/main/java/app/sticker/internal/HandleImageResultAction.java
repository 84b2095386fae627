/*
 * Runs as a coroutine body that publishes an edited image to the sticker view model. It wraps the
 * bitmap in an Event and passes it to imageResultEvent. The create and invoke methods follow the
 * same pattern as the other actions: build a new instance with the same model and result, then run
 * invokeSuspend once with Unit.
 */
package app.sticker.internal;

import ai.prinolix.photoeditor.sticker.StickerViewModel;

import app.editing.session.EditingResult;
import app.framework.utils.Event;
import app.support.SupportUtils;

import async.CoroutineScope;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import coroutines.Continuation;

import app.functions.Function2;

import runtime.Unit;

@DebugMetadata(c = "ai.prinolix.photoeditor.sticker.StickerViewModel$handleImageResult$2", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageResultAction extends SuspendLambda implements Function2 {
    public final StickerViewModel model;
    // Captured at construction and copied into every instance that create builds.
    public final EditingResult result;

    public HandleImageResultAction(StickerViewModel stickerViewModel, EditingResult editingResult, Continuation<? super HandleImageResultAction> continuation) {
        super(2, (Continuation) continuation);
        this.model = stickerViewModel;
        this.result = editingResult;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultAction(model, result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HandleImageResultAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SupportUtils.throwOnFailure(obj);
        // The result must be an EditingResult.Bitmap2; any other subtype throws ClassCastException
        // here. Wrapping the bitmap in a new Event gives each delivery its own wrapper object.
        this.model.imageResultEvent.i(new Event<>(((EditingResult.Bitmap2) this.result).bitmap));
        return Unit.INSTANCE;
    }
}
