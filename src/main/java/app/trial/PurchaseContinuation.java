/*
 * Coroutine body that publishes a purchase event from a ready load state to the trial info view
 * model. create copies the captured view model and state into a fresh instance per call, and
 * invoke runs that copy. invokeSuspend posts once and returns without suspending.
 */
package app.trial;

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel;

import app.framework.utils.Event;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.trial.LoadState;

@DebugMetadata(c = "ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel$purchase$1", f = "TrialInfoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PurchaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrialInfoViewModel viewModel;
    public final LoadState.ReadyState purchase;

    public PurchaseContinuation(TrialInfoViewModel trialInfoViewModel, LoadState.ReadyState readyState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trialInfoViewModel;
        this.purchase = readyState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseContinuation(this.viewModel, this.purchase, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any event is posted.
        kotlin.ResultKt.throwOnFailure(obj);
        LoadState.ReadyState readyState = this.purchase;
        // Each run wraps the ready state's value in a new Event before posting it to
        // purchaseEvent.
        this.viewModel.purchaseEvent.postValue(new Event<>(readyState.value));
        return Unit.INSTANCE;
    }
}
