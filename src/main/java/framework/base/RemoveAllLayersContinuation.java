/*
 * Two-argument suspend block from BaseViewModel that posts an Event of Unit on unitEvent and
 * carries no data of its own. create binds a copy to a new completion, and invoke runs that copy
 * with Unit.
 */
package framework.base;

import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import lang.Unit;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.framework.base.BaseViewModel$removeAllLayers$2", f="BaseViewModel.kt", l={}, m="invokeSuspend")
public final class RemoveAllLayersContinuation
extends SuspendLambda
implements Function2 {
    public final BaseViewModel viewModel;

    public RemoveAllLayersContinuation(BaseViewModel baseViewModel, Continuation2<? super RemoveAllLayersContinuation> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = baseViewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new RemoveAllLayersContinuation(this.viewModel, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoveAllLayersContinuation)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before posting.
        SupportUtils.throwOnFailure(result);
        // A new Event is made on each run, so each request is a distinct event even though the
        // payload is always Unit.
        this.viewModel.unitEvent.k(new Event<Unit>(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
