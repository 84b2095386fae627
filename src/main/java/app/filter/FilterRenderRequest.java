/*
 * A two-argument suspend block for FilterBaseViewModel that, when run, posts an Event carrying
 * TRUE to the view model's compareEnabledData. create binds a fresh copy to a new completion, and
 * invoke builds that copy and runs it at once with Unit.
 */
package app.filter;

import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import lang.Unit;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.filter.FilterBaseViewModel$requestRender$2", f="FilterBaseViewModel.kt", l={}, m="invokeSuspend")
public final class FilterRenderRequest
extends SuspendLambda
implements Function2 {
    public final FilterBaseViewModel viewModel;

    public FilterRenderRequest(FilterBaseViewModel filterBaseViewModel, Continuation2<? super FilterRenderRequest> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = filterBaseViewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        // The incoming value is ignored; only the view model and the completion carry over.
        return (Continuation2<Unit>)(Continuation2)new FilterRenderRequest(this.viewModel, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FilterRenderRequest)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value holds a failure, so no event is posted in that case.
        SupportUtils.throwOnFailure(result);
        this.viewModel.compareEnabledData.k(new Event<Boolean>(Boolean.TRUE));
        return Unit.INSTANCE;
    }
}
