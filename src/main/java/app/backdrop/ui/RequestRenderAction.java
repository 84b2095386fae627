/*
 * Runs a non-suspending body for BackdropBaseViewModel. The body wraps Unit in a new Event and
 * passes it to discardEvent.k. Each invoke builds a fresh instance through create, bound to the
 * same view model, and runs it immediately with Unit.
 */
package app.backdrop.ui;

import app.framework.utils.Event;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropBaseViewModel$requestRender$2",
        f = "BackdropBaseViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class RequestRenderAction extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BackdropBaseViewModel viewModel;

    public RequestRenderAction(
            BackdropBaseViewModel viewModel, Continuation<? super RequestRenderAction> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    // The scope value is not used; only the view model is carried into the copy.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RequestRenderAction(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((RequestRenderAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed start value. Started through invoke, the value is Unit and the body
        // proceeds.
        ResultKt.throwOnFailure(result);
        // A new Event is made on every run, so two runs never hand over the same Event object.
        viewModel.discardEvent.k(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
