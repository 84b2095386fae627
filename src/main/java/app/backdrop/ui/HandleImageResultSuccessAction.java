/*
 * Runs the success branch after an image result is handled. It hands a LoaderState wrapped in an
 * Event to panelState.i, then asks the model to navigate back with ForceNavigateBack. The body
 * does not suspend. Each invoke first builds a fresh instance through create, bound to the same
 * model, and runs that instance with Unit.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import app.animation.LoaderState;
import app.animation.NavigationEvent;
import app.framework.utils.Event;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropViewModel$handleImageResult$2",
        f = "BackdropViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class HandleImageResultSuccessAction extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final BackdropViewModel model;

    public HandleImageResultSuccessAction(
            BackdropViewModel model, Continuation<? super HandleImageResultSuccessAction> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    // The scope passed as value is dropped; only the model reference moves to the new instance.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultSuccessAction(model, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        // Runs the freshly created copy at once, so this instance itself is never executed by
        // invoke.
        return ((HandleImageResultSuccessAction) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed start value. From invoke it is always Unit, so nothing is thrown on
        // that path.
        ResultKt.throwOnFailure(result);
        model.panelState.i(new Event<>(new LoaderState(false, false, false, false, 15)));
        // Navigation is requested after the loader value is posted.
        model.onNavigationEvent(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }
}
