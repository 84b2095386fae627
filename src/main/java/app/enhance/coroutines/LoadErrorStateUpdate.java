/*
 * Suspend lambda that, given a coroutine scope, returns a copy of the captured UI state with
 * navigation set to Idle and an error event holding a fixed message. create makes a fresh instance
 * over the same state, and invoke runs that instance at once with Unit. invokeSuspend rethrows any
 * failure it receives before building the copy.
 */
package app.enhance.coroutines;

import app.enhance.ui.EnhanceUiState;
import app.enhance.ui.NavTarget;

import app.framework.utils.Event;

import app.functions.Function2;

import app.support.SupportUtils;

import coroutines.Continuation2;
import coroutines.internal.DebugMetadata;
import coroutines.internal.SuspendLambda;
import coroutines.scope.CoroutineScope;

import functional.Unit;

@DebugMetadata(c = "ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel$handleImageResult$3",
        f = "EnhanceEditorViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class LoadErrorStateUpdate extends SuspendLambda implements Function2 {
    public final EnhanceUiState state;

    public LoadErrorStateUpdate(EnhanceUiState enhanceUiState,
                                Continuation2<? super LoadErrorStateUpdate> continuation) {
        super(2, (Continuation2) continuation);
        this.state = enhanceUiState;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // The first argument is ignored, so each new instance carries only the captured state and
        // the given continuation.
        return (Continuation2<Unit>) (Continuation2) new LoadErrorStateUpdate(state,
                (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException
        // before the lambda runs.
        return ((LoadErrorStateUpdate) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, so no state copy is made in that case.
        SupportUtils.throwIfFailure(obj);

        // Navigation goes back to Idle, and the error event wraps a new Exception on each run with
        // the same message.
        return EnhanceUiState.copy(state, null, NavTarget.Idle.INSTANCE, null, null, null, null, new Event<>(new Exception("An error occurred while loading image.")), null, false, null,
                null, 4028);
    }
}
