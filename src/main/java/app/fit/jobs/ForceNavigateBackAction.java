/*
 * Coroutine body that tells the fit view model to force a back navigation when run. create clones
 * the lambda around a new continuation for the same view model, and invoke builds that copy and
 * runs invokeSuspend with Unit. invokeSuspend then rethrows any failed result and sends the
 * ForceNavigateBack event.
 */
package app.fit.jobs;

import ai.prinolix.photoeditor.fit.FitViewModel;

import app.animation.NavigationEvent;
import app.functions.Function2;
import app.support.SupportUtils;

import continuations.Continuation;

import coroutines.CoroutineScope;

import lang.Unit;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "ai.prinolix.photoeditor.fit.FitViewModel$handleImageResult$3", f = "FitViewModel.kt", l = {}, m = "invokeSuspend")
public final class ForceNavigateBackAction extends SuspendLambda implements Function2 {

    public final FitViewModel viewModel;

    public ForceNavigateBackAction(FitViewModel fitViewModel2, Continuation<? super ForceNavigateBackAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = fitViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ForceNavigateBackAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForceNavigateBackAction) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here, so the navigation event is
        // only sent on a normal resume.
        SupportUtils.throwIfFailure(obj);
        this.viewModel.onNavigationEvent(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }
}
