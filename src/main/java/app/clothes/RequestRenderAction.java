/*
 * Suspending step of ClothesBaseViewModel that signals a render by posting a Unit event on
 * applyEvent; it holds no other state.
 */
package app.clothes;

import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;
import runtime.Unit;
import coroutines.CoroutineScope;
import continuation.Continuation2;
import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.clothes.ClothesBaseViewModel$requestRender$2",
        f = "ClothesBaseViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RequestRenderAction extends SuspendLambda implements Function2 {
    public final ClothesBaseViewModel viewModel;

    public RequestRenderAction(ClothesBaseViewModel viewModel, Continuation2<? super RequestRenderAction> continuation) {
        super(2, (Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        // Carries only the view model into the new instance and ignores the incoming value.
        return (Continuation2<Unit>) (Continuation2) (new RequestRenderAction(this.viewModel, (Continuation2) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Starts a fresh copy through create with Unit instead of running this instance.
        return ((RequestRenderAction) (Object) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwIfFailure(result);
        // Each call wraps a new Event, so two requests in a row post two distinct Event objects.
        viewModel.applyEvent.postValue(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
