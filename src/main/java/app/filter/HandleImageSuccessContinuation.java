/*
 * Two-argument suspend block for FilterViewModel's image handling. It hides the loader and then
 * asks the view model to navigate back with NavigationEvent.ForceNavigateBack. create binds a copy
 * to a new completion, and invoke runs that copy with Unit.
 */
package app.filter;

import ai.prinolix.photoeditor.filter.FilterViewModel;

import app.animation.LoaderState;
import app.animation.NavigationEvent;
import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import lang.Unit;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.filter.FilterViewModel$handleImageResult$2", f="FilterViewModel.kt", l={}, m="invokeSuspend")
public final class HandleImageSuccessContinuation
extends SuspendLambda
implements Function2 {
    public final FilterViewModel viewModel;

    public HandleImageSuccessContinuation(FilterViewModel filterViewModel, Continuation2<? super HandleImageSuccessContinuation> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = filterViewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new HandleImageSuccessContinuation(this.viewModel, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HandleImageSuccessContinuation)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value, so neither step runs in that case.
        SupportUtils.throwOnFailure(result);
        // This is the same LoaderState as the error path, with all flags false and the trailing
        // 15. It is set before onCancelClick, so the loader is already cleared when navigation
        // begins.
        this.viewModel.loadingData.i(new Event<LoaderState>(new LoaderState(false, false, false, false, 15)));
        this.viewModel.onCancelClick(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }
}
