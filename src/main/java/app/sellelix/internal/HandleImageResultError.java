/*
 * Suspend lambda that turns a captured SellelixUiState into its error form. invoke builds a fresh
 * instance through create, carrying over only the captured state, and runs invokeSuspend with
 * Unit. invokeSuspend returns a copy of the state with NavEvent.Idle and an Event wrapping an
 * Exception with a fixed message.
 */
package app.sellelix.internal;

import app.sellelix.model.SellelixUiState;
import app.sellelix.model.NavEvent;
import app.framework.utils.Event;
import app.support.SupportUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: SellelixViewModel.kt */
@DebugMetadata(
        c = "ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel$handleImageResult$3",
        f = "SellelixViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HandleImageResultError extends SuspendLambda implements Function2 {
    public final SellelixUiState $state;

    public HandleImageResultError(SellelixUiState sellelixUiState, Continuation<? super HandleImageResultError> continuation) {
        super(2, (Continuation) continuation);
        this.$state = sellelixUiState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument, the coroutine scope, is ignored. Each run gets its own instance, and
        // the runs share only $state.
        return (Continuation<Unit>) (Continuation) new HandleImageResultError(this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HandleImageResultError) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is handed to SupportUtils.throwIfFailure before any state is built.
        SupportUtils.throwIfFailure(result);
        SellelixUiState sellelixUiState = this.$state;
        NavEvent.Idle idle = NavEvent.Idle.INSTANCE;
        // The final mask of copy$default decides which of the passed arguments replace values from
        // $state; every other property keeps the captured value.
        return SellelixUiState.copy$default(sellelixUiState, null, idle, null, null, null, null, new Event<>(new Exception("An error occurred while loading image.")), null, false, null, false, null, 8124);
    }
}
