/*
 * Two-argument suspend block from BaseViewModel that receives a StateUpdate. When run, it rethrows
 * a failed resume value, checks whether the update is a StateUpdate.Pending and returns Unit.
 * create copies the view model and update onto a new completion, and invoke runs that copy with
 * Unit.
 */
package framework.base;

import app.functions.Function2;
import app.support.SupportUtils;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import lang.Unit;

import processing.StateUpdate;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.framework.base.BaseViewModel$onStateUpdate$2", f="BaseViewModel.kt", l={}, m="invokeSuspend")
public final class OnStateUpdateContinuation
extends SuspendLambda
implements Function2 {
    public final StateUpdate state;
    public final BaseViewModel viewModel;

    // The parameters are the view model and then the update; create passes them in that order too.
    public OnStateUpdateContinuation(BaseViewModel baseViewModel, StateUpdate stateUpdate, Continuation2 continuation) {
        super(2, continuation);
        this.state = stateUpdate;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new OnStateUpdateContinuation(this.viewModel, this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnStateUpdateContinuation)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws here if the resume value carries a failure.
        SupportUtils.throwOnFailure(result);
        boolean isPending = this.state instanceof StateUpdate.Pending;
        return Unit.INSTANCE;
    }
}
