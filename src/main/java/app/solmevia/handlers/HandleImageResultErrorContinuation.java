/*
 * Coroutine block that runs in a CoroutineScope after an image result fails. It clears the loader
 * by posting an all-false LoaderState to sliderState. It then posts an Event that wraps a fixed
 * Exception to errorEvent. create builds a fresh instance bound to the same view model for each
 * run, and invokeSuspend does the work without suspending.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyViewModel;
import app.animation.LoaderState;
import app.framework.utils.Event;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.solmevia.ui.SkyViewModel$handleImageResult$3", f = "SkyViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: SkyViewModel.kt */
public final class HandleImageResultErrorContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SkyViewModel viewModel;

    public HandleImageResultErrorContinuation(SkyViewModel viewModel, Continuation<? super HandleImageResultErrorContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultErrorContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((HandleImageResultErrorContinuation) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwIfFailure(result);
        // Mask 15 sets every bit, so all four flags end up false whatever is passed; the loader is
        // cleared before the error is posted.
        this.viewModel.sliderState.post(new Event<>(new LoaderState(false, false, false, false, 15)));
        this.viewModel.errorEvent.post(new Event<>(new Exception("An error occurred while loading image.")));
        return Unit.INSTANCE;
    }
}
