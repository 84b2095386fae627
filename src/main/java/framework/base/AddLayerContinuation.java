/*
 * Two-argument suspend block from BaseViewModel that posts its captured layer, of any type, as an
 * Event on objectEvent. create rebinds the view model and layer to a new completion, and invoke
 * builds that copy and runs it with Unit.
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

@DebugMetadata(c="ai.prinolix.photoeditor.framework.base.BaseViewModel$addLayer$2", f="BaseViewModel.kt", l={}, m="invokeSuspend")
public final class AddLayerContinuation
extends SuspendLambda
implements Function2 {
    public final BaseViewModel viewModel;
    // Kept as Object, so this block places no limit on what is sent.
    public final Object layer;

    public AddLayerContinuation(BaseViewModel baseViewModel, Object layer, Continuation2<? super AddLayerContinuation> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = baseViewModel;
        this.layer = layer;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new AddLayerContinuation(this.viewModel, this.layer, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddLayerContinuation)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown, and no event is posted in that case.
        SupportUtils.throwOnFailure(result);
        this.viewModel.objectEvent.k(new Event<Object>(this.layer));
        return Unit.INSTANCE;
    }
}
