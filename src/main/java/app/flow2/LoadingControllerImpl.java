/*
 * Keeps a loading flag in a MutableStateFlow that starts false; show sets it to true and hide sets
 * it to false. runAction launches a coroutine in the caller's scope, with the default start and no
 * extra context, whose body hands this controller and the action to
 * InferenceLoadingCompleteListener.collectLoadingState. runAction returns without waiting and
 * drops the resulting Job, so only the scope can cancel it.
 */
package app.flow2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoadingControllerImpl implements LoadingController {

    public final MutableStateFlow<Boolean> loading;

    public LoadingControllerImpl() {
        loading = StateFlowKt.MutableStateFlow(false);
    }

    @Override
    public final void runAction(Function1 action, CoroutineScope scope) {
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new InferenceLoadingCompleteListener(this, action).collectLoadingState(s, cont));
    }

    @Override
    public final void hide() {
        loading.setValue(false);
    }

    @Override
    public final void show() {
        loading.setValue(true);
    }
}
