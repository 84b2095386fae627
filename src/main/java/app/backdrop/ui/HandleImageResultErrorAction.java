/*
 * Runs the failure branch after an image result is handled. It hands a LoaderState wrapped in an
 * Event to the model's panelState.i, then an Event holding an Exception with a fixed message to
 * errorEvent.i. It never suspends. Each invoke builds a fresh instance bound to the same model and
 * runs its body at once.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import app.animation.LoaderState;
import app.framework.utils.Event;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropViewModel$handleImageResult$3",
        f = "BackdropViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class HandleImageResultErrorAction extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BackdropViewModel model;

    public HandleImageResultErrorAction(
            BackdropViewModel model, Continuation<? super HandleImageResultErrorAction> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    // Ignores the value argument, which is the coroutine scope, and copies only the model into the
    // new instance.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultErrorAction(model, (Continuation) completion);
    }

    // Runs the new instance immediately with Unit as the start value, so the body completes within
    // this call.
    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((HandleImageResultErrorAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the start value is a failure. When started through invoke the value is Unit,
        // so execution continues.
        ResultKt.throwOnFailure(result);
        // Uses the same LoaderState constructor arguments as HandleImageResultSuccessAction, so
        // both outcomes end with an equivalent loader value. It is posted before the error event.
        model.panelState.i(new Event<>(new LoaderState(false, false, false, false, 15)));
        model.errorEvent.i(new Event<>(new Exception("An error occurred while loading image.")));
        return Unit.INSTANCE;
    }
}
