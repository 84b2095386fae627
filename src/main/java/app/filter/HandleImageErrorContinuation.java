/*
 * Suspend block for FilterViewModel that hides the loader and then reports an image-loading error
 * as an Exception event on errorData. create copies the block onto a new completion, and invoke
 * runs that copy with Unit.
 */
package app.filter;

import ai.prinolix.photoeditor.filter.FilterViewModel;

import app.animation.LoaderState;
import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import lang.Unit;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.filter.FilterViewModel$handleImageResult$3", f="FilterViewModel.kt", l={}, m="invokeSuspend")
public final class HandleImageErrorContinuation
extends SuspendLambda
implements Function2 {
    public final FilterViewModel viewModel;

    public HandleImageErrorContinuation(FilterViewModel filterViewModel, Continuation2<? super HandleImageErrorContinuation> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = filterViewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new HandleImageErrorContinuation(this.viewModel, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HandleImageErrorContinuation)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before either event is set.
        SupportUtils.throwOnFailure(result);
        // The loader is turned off before the error is raised, so observers see loading end first;
        // all four flags are false and the trailing 15 is passed as given.
        this.viewModel.loadingData.i(new Event<LoaderState>(new LoaderState(false, false, false, false, 15)));
        this.viewModel.errorData.i(new Event<Exception>(new Exception("An error occurred while loading image.")));
        return Unit.INSTANCE;
    }
}
