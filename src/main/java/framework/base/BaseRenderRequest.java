/*
 * Two-argument suspend block from BaseViewModel that posts the captured enabled flag as an Event
 * on enabledEvent. create binds a copy holding the same view model and flag to a new completion,
 * and invoke runs that copy at once with Unit.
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

@DebugMetadata(c="ai.prinolix.photoeditor.framework.base.BaseViewModel$requestRender$2", f="BaseViewModel.kt", l={}, m="invokeSuspend")
public final class BaseRenderRequest
extends SuspendLambda
implements Function2 {
    public final BaseViewModel viewModel;
    // Fixed at construction; create carries it into every copy.
    public final boolean enabled;

    public BaseRenderRequest(BaseViewModel baseViewModel, boolean enabled, Continuation2<? super BaseRenderRequest> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = baseViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new BaseRenderRequest(this.viewModel, this.enabled, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseRenderRequest)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value first.
        SupportUtils.throwOnFailure(result);
        // The primitive flag is boxed into a Boolean for the Event.
        this.viewModel.enabledEvent.k(new Event<Boolean>(this.enabled));
        return Unit.INSTANCE;
    }
}
