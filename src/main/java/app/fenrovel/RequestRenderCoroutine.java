/*
 * Asks a FenroVelBaseViewModel to redraw by posting a true render request. It runs as a
 * two-argument coroutine lambda whose invoke creates a fresh instance and runs it with Unit.
 */
package app.fenrovel;

import app.framework.utils.Event;
import app.support.SupportUtils;

import core.Unit;

import scopes.CoroutineScope;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import app.functions.Function2;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.fenrovel.FenroVelBaseViewModel$requestRender$2",
        f = "FenroVelBaseViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestRenderCoroutine extends SuspendLambda implements Function2 {

    public final /* synthetic */ FenroVelBaseViewModel viewModel;

    public RequestRenderCoroutine(FenroVelBaseViewModel viewModel, Continuation2<? super RequestRenderCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed input result is rethrown before the request is posted.
        SupportUtils.throwIfFailure(obj);
        // A new Event is built for every request, even though the payload is always Boolean.TRUE.
        this.viewModel.renderRequest.k(new Event<Boolean>(Boolean.TRUE));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new RequestRenderCoroutine(this.viewModel, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and passed to create; the new instance runs with Unit as
        // input.
        return ((RequestRenderCoroutine) (Object) create((CoroutineScope) obj, (Continuation2<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
