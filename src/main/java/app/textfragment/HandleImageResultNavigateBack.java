/*
 * Coroutine body for the branch of image-result handling that leaves the screen: it posts a
 * progress event and then asks the TextViewModel to navigate back with
 * NavigationEvent.ForceNavigateBack. invoke makes a fresh instance through create and runs the
 * body at once with Unit.
 */
package app.textfragment;

import ai.prinolix.photoeditor.text.ui.TextViewModel;

import app.animation.LoaderState;
import app.animation.NavigationEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.framework.utils.Event;

@DebugMetadata(c = "ai.prinolix.photoeditor.text.ui.TextViewModel$handleImageResult$3", f = "TextViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageResultNavigateBack extends SuspendLambda implements Function2 {

    public final TextViewModel viewModel;

    public HandleImageResultNavigateBack(TextViewModel viewModel, Continuation<? super HandleImageResultNavigateBack> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultNavigateBack(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HandleImageResultNavigateBack) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed Result holds a failure, so neither step below runs.
        ResultKt.throwOnFailure(outcome);
        TextViewModel textViewModel = this.viewModel;
        // The progress event is the same LoaderState with all four flags false that the error
        // branch posts, sent before navigation.
        textViewModel.mutableProgress.i(new Event<>(new LoaderState(false,false,false,false,15)));
        // Navigation is requested through onNavigationEvent, after the progress event.
        textViewModel.onNavigationEvent(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }
}
