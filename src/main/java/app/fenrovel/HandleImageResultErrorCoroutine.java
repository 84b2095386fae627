/*
 * Reports a failed image load from FenroVelViewModel as a two-argument coroutine lambda. invoke
 * builds a fresh instance through create and runs it with Unit. The body posts a loader-state
 * event and then an error event, each wrapped in a new Event.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel;

import app.animation.LoaderState;
import app.framework.utils.Event;
import app.support.SupportUtils;

import core.Unit;

import scopes.CoroutineScope;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import app.functions.Function2;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.fenrovel.FenroVelViewModel$handleImageResult$3",
        f = "FenroVelViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HandleImageResultErrorCoroutine extends SuspendLambda implements Function2 {

    public final /* synthetic */ FenroVelViewModel model;

    public HandleImageResultErrorCoroutine(FenroVelViewModel model, Continuation2<? super HandleImageResultErrorCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed input result is rethrown before either event is posted.
        SupportUtils.throwIfFailure(obj);
        // The loader event is posted before the error event, so it reaches loaderState first.
        this.model.loaderState.i(new Event<LoaderState>(new LoaderState(false, false, false, false, 15)));
        // The message is fixed text; the cause of the failure is not attached to this Exception.
        this.model.errorEvent.i(new Event<Exception>(new Exception("An error occurred while loading image.")));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new HandleImageResultErrorCoroutine(this.model, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance bound to the same model, with Unit as its resume value.
        return ((HandleImageResultErrorCoroutine) (Object) create((CoroutineScope) obj, (Continuation2<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
