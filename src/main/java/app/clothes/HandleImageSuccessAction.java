/*
 * Suspending step run after an image result succeeds: on the ClothesViewModel it clears the
 * toolbar loader state and then forces navigation back.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;
import app.animation.LoaderState;
import app.animation.NavigationEvent;
import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;
import runtime.Unit;
import coroutines.CoroutineScope;
import continuation.Continuation2;
import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.clothes.ClothesViewModel$handleImageResult$2",
        f = "ClothesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HandleImageSuccessAction extends SuspendLambda implements Function2 {


    public final ClothesViewModel viewModel;
    public HandleImageSuccessAction(ClothesViewModel viewModel, Continuation2<? super HandleImageSuccessAction> continuation) {
        super(2, (Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        // Drops the incoming value and carries only the view model, so each run uses a new
        // instance.
        return (Continuation2<Unit>) (Continuation2) (new HandleImageSuccessAction(this.viewModel, (Continuation2) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy through create and starts it with Unit instead of running this
        // instance.
        return ((HandleImageSuccessAction) (Object) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs ahead of both updates, so if it throws, the loader state is left as it was and no
        // navigation is sent.
        SupportUtils.throwIfFailure(result);
        viewModel.toolbarState.setValue(new Event<>(new LoaderState(false, false, false, false, 15)));
        // The loader is reset before navigation is requested, and ForceNavigateBack is the event
        // sent.
        viewModel.onNavigationEvent(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }
}
