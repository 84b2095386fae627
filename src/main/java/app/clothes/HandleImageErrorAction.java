/*
 * Suspending step run when loading an image fails: on the given ClothesViewModel it clears the
 * toolbar loader state and then publishes an error event.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;
import app.animation.LoaderState;
import app.framework.utils.Event;
import app.functions.Function2;
import app.support.SupportUtils;
import runtime.Unit;
import coroutines.CoroutineScope;
import continuation.Continuation2;
import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.clothes.ClothesViewModel$handleImageResult$3",
        f = "ClothesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HandleImageErrorAction extends SuspendLambda implements Function2 {


    public final ClothesViewModel viewModel;
    public HandleImageErrorAction(ClothesViewModel viewModel, Continuation2<? super HandleImageErrorAction> continuation) {
        super(2, (Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        // The incoming value is dropped and only the view model is carried over, so each run
        // starts from a new object.
        return (Continuation2<Unit>) (Continuation2) (new HandleImageErrorAction(this.viewModel, (Continuation2) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy made by create, not this instance, starting it with Unit.
        return ((HandleImageErrorAction) (Object) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs before either update, so if it throws, neither the loader state nor the error event
        // changes.
        SupportUtils.throwIfFailure(result);
        viewModel.toolbarState.setValue(new Event<>(new LoaderState(false, false, false, false, 15)));
        // The loader is reset before the error is raised, and the message is fixed, with no detail
        // of the cause.
        viewModel.errorEvent.setValue(new Event<>(new Exception("An error occurred while loading image.")));
        return Unit.INSTANCE;
    }
}
