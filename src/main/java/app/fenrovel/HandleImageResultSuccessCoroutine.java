/*
 * Completes a successful image load for FenroVelViewModel as a two-argument coroutine lambda.
 * invoke creates a fresh instance bound to the model and runs its body with Unit. The body posts a
 * new loader-state event, then requests a forced navigation back.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel;

import app.animation.LoaderState;
import app.animation.NavigationEvent;
import app.framework.utils.Event;
import app.support.SupportUtils;

import core.Unit;

import scopes.CoroutineScope;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import app.functions.Function2;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.fenrovel.FenroVelViewModel$handleImageResult$2",
        f = "FenroVelViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HandleImageResultSuccessCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ FenroVelViewModel model;

    public HandleImageResultSuccessCoroutine(FenroVelViewModel model, Continuation2<? super HandleImageResultSuccessCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed input result is rethrown before the loader state or navigation is touched.
        SupportUtils.throwIfFailure(obj);
        this.model.loaderState.i(new Event<LoaderState>(new LoaderState(false, false, false, false, 15)));
        // Navigation is requested after the loader update, so the loader event is already posted
        // when the screen is asked to go back.
        this.model.navigate(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new HandleImageResultSuccessCoroutine(this.model, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance bound to the same model, with Unit as input.
        return ((HandleImageResultSuccessCoroutine) (Object) create((CoroutineScope) obj, (Continuation2<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
