/*
 * Coroutine block that runs in a CoroutineScope and emits a new Event carrying Unit on the view
 * model's retryEvent. create gives each run a fresh instance bound to the same view model, invoke
 * runs it at once, and invokeSuspend returns Unit after the emit.
 */
package app.solmevia.handlers;

import app.framework.utils.Event;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.solmevia.ui.SkyBaseViewModel$requestRender$2", f = "SkyBaseViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: SkyBaseViewModel.kt */
public final class RequestRenderContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SkyBaseViewModel viewModel;

    public RequestRenderContinuation(SkyBaseViewModel viewModel, Continuation<? super RequestRenderContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object context, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RequestRenderContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((RequestRenderContinuation) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwIfFailure(result);
        // Each run wraps Unit in a new Event, so repeated requests reach observers as separate
        // events even though they carry no data.
        this.viewModel.retryEvent.emit(new Event<>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
