/*
 * Coroutine body for a successful image result: it hands the result's bitmap to the view model and
 * then emits an enabled flag. create copies the view model and result onto a new continuation, and
 * invoke runs that copy with Unit. invokeSuspend emits both events in that order.
 */
package app.fit.jobs;

import ai.prinolix.photoeditor.fit.FitViewModel;

import app.editing.session.EditingResult;
import framework.base.BaseViewModel;
import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;

import continuations.Continuation;

import coroutines.CoroutineScope;

import lang.Unit;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "ai.prinolix.photoeditor.fit.FitViewModel$handleImageResult$2", f = "FitViewModel.kt", l = {}, m = "invokeSuspend")
public final class ImageResultSuccessAction extends SuspendLambda implements Function2 {

    public final FitViewModel viewModel;

    // Must be an EditingResult.Bitmap2, because invokeSuspend casts it; any other subtype throws
    // ClassCastException there.
    public final EditingResult imageResult;

    public ImageResultSuccessAction(FitViewModel fitViewModel2, EditingResult imageResult, Continuation<? super ImageResultSuccessAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = fitViewModel2;
        this.imageResult = imageResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageResultSuccessAction(this.viewModel, this.imageResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageResultSuccessAction) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before either event is emitted.
        SupportUtils.throwIfFailure(obj);
        BaseViewModel baseViewModel = this.viewModel;
        Event event = new Event(((EditingResult.Bitmap2) this.imageResult).bitmap);
        // The bitmap event is emitted before enabledEvent carries TRUE, so collectors of both see
        // the new image first.
        baseViewModel.bitmapEvent.emit(event);
        Event event2 = new Event(Boolean.TRUE);
        baseViewModel.enabledEvent.emit(event2);
        return Unit.INSTANCE;
    }
}
