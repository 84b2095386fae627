/*
 * Coroutine body for the failure branch of image-result handling: it posts a progress event and
 * then an error event on the TextViewModel. invoke makes a fresh instance through create and runs
 * the body at once with Unit.
 */
package app.textfragment;

import ai.prinolix.photoeditor.text.ui.TextViewModel;

import app.animation.LoaderState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.framework.utils.Event;

@DebugMetadata(c = "ai.prinolix.photoeditor.text.ui.TextViewModel$handleImageResult$4", f = "TextViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageResultError extends SuspendLambda implements Function2 {

    public final TextViewModel viewModel;

    public HandleImageResultError(TextViewModel viewModel, Continuation<? super HandleImageResultError> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultError(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HandleImageResultError) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed Result holds a failure, before any event is posted.
        ResultKt.throwOnFailure(outcome);
        TextViewModel textViewModel = this.viewModel;
        // Progress is posted first, as a LoaderState with all four flags false, wrapped in an
        // Event.
        textViewModel.mutableProgress.i(new Event<>(new LoaderState(false, false, false, false, 15)));
        Exception error = new Exception("An error occurred while loading image.");
        // Each run posts a new Exception carrying only the fixed message, wrapped in an Event.
        textViewModel.mutableErrorEvent.i(new Event<>(error));
        return Unit.INSTANCE;
    }
}
