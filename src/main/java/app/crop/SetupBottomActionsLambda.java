/*
 * Coroutine body that decides how the crop fragment leaves. It reads the current
 * BottomActionsState from the view model's stateEvent, then either calls UCropFragment.confirmExit
 * or goes back through DimenUtil.goBack.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.UCropFragment;

import actions.BottomActionsState;
import app.framework.utils.DimenUtil;
import app.framework.utils.Event;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "ai.prinolix.photoeditor.ucrop.UCropFragment$setupBottomActions$1$1", f = "UCropFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupBottomActionsLambda extends SuspendLambda implements Function1 {

    public final UCropFragment fragment;

    public SetupBottomActionsLambda(UCropFragment uCropFragment, Continuation<? super SetupBottomActionsLambda> continuation) {
        super(1, (Continuation) continuation);
        this.fragment = uCropFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SetupBottomActionsLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetupBottomActionsLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SupportUtils.throwIfFailure(obj);
        UCropFragment fragment = this.fragment;
        Event event = (Event) fragment.getCropViewModel().stateEvent.d();
        // A missing event and an event with null content both count as no state.
        BottomActionsState state = event != null ? (BottomActionsState) event.content : null;
        Unit handled = null;
        if (state != null) {
            // If any of busy, pending or locked is set, confirmExit runs. Example: isPending true
            // with the others false goes to confirmExit; all three false goes straight back.
            if (state.isBusy || state.isPending || state.isLocked) {
                UCropFragment.confirmExit(fragment);
            } else {
                DimenUtil.goBack(fragment);
            }
            handled = Unit.INSTANCE;
        }
        // handled stays null only when no state was found, so that case also falls back to goBack.
        if (handled == null) {
            DimenUtil.goBack(fragment);
        }
        return Unit.INSTANCE;
    }
}
