/*
 * Coroutine body that reports an image loading failure. create and invoke build a fresh copy
 * around the given continuation and run it with Unit. invokeSuspend then posts an Event wrapping a
 * new Exception to the view model's errorEvent.
 */
package app.fit.jobs;

import ai.prinolix.photoeditor.fit.FitViewModel;

import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;

import continuations.Continuation;

import coroutines.CoroutineScope;

import lang.Unit;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "ai.prinolix.photoeditor.fit.FitViewModel$handleImageResult$4", f = "FitViewModel.kt", l = {}, m = "invokeSuspend")
public final class ImageLoadErrorAction extends SuspendLambda implements Function2 {

    public final FitViewModel viewModel;

    public ImageLoadErrorAction(FitViewModel fitViewModel2, Continuation<? super ImageLoadErrorAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = fitViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ImageLoadErrorAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoadErrorAction) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so the error event is posted only on a normal
        // resume.
        SupportUtils.throwIfFailure(obj);
        // Wrapping the exception in an Event means an EventObserver hands it to its callback once;
        // later reads of the same event yield null.
        Event event = new Event(new Exception("An error occurred while loading image."));
        this.viewModel.errorEvent.post(event);
        return Unit.INSTANCE;
    }
}
