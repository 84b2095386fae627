/*
 * Suspend lambda that turns a captured SellelixUiState into its success form. invoke asks create
 * for a new instance holding the same state and runs it with Unit. invokeSuspend returns a copy of
 * that state with NavEvent.Idle and an Event wrapping NavigateBack(false), which the screen can
 * read as its cue to leave.
 */
package app.sellelix.internal;

import app.sellelix.model.SellelixUiState;
import app.sellelix.model.NavEvent;
import app.sellelix.model.NavigateBack;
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
        c = "ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel$handleImageResult$2",
        f = "SellelixViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HandleImageResultSuccess extends SuspendLambda implements Function2 {
    public final SellelixUiState $state;

    public HandleImageResultSuccess(SellelixUiState sellelixUiState, Continuation<? super HandleImageResultSuccess> continuation) {
        super(2, (Continuation) continuation);
        this.$state = sellelixUiState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope passed as value is not kept; only $state carries over into the new instance.
        return (Continuation<Unit>) (Continuation) new HandleImageResultSuccess(this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HandleImageResultSuccess) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value goes through SupportUtils.throwIfFailure before the copy is made.
        SupportUtils.throwIfFailure(result);
        SellelixUiState sellelixUiState = this.$state;
        NavEvent.Idle idle = NavEvent.Idle.INSTANCE;
        // The mask 8184 passed last to copy$default controls which arguments take effect, so the
        // nulls here do not by themselves clear fields of $state.
        return SellelixUiState.copy$default(sellelixUiState, null, idle, new Event<>(new NavigateBack(false)), null, null, null, null, null, false, null, false, null, 8184);
    }
}
