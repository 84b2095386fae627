/*
 * Coroutine block that runs in a CoroutineScope after an image result succeeds. It posts an
 * all-false LoaderState to sliderState to clear the loader and then asks the view model to
 * navigate with ForceNavigateBack. Each run uses a fresh instance from create, bound to the same
 * view model, and it finishes without suspending.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyViewModel;
import app.animation.LoaderState;
import app.animation.NavigationEvent;
import app.framework.utils.Event;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.solmevia.ui.SkyViewModel$handleImageResult$2", f = "SkyViewModel.kt", l = {}, m = "invokeSuspend")
/* compiled from: SkyViewModel.kt */
public final class HandleImageResultSuccessContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SkyViewModel viewModel;

    public HandleImageResultSuccessContinuation(SkyViewModel viewModel, Continuation<? super HandleImageResultSuccessContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultSuccessContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((HandleImageResultSuccessContinuation) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwIfFailure(result);
        // Mask 15 overrides every argument, so all four flags are false.
        this.viewModel.sliderState.post(new Event<>(new LoaderState(false, false, false, false, 15)));
        // Navigation is requested after the loader state is posted, so the two always happen in
        // that order.
        this.viewModel.navigate(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }
}
