/*
 * Kotlin continuation that holds the paused state of SkyViewModel's sky command between suspension
 * points: the saved model, an int value, the last resumed result and the state-machine label. On
 * resume, invokeSuspend stores the result and re-enters the view model's pipeline, passing this
 * object.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.solmevia.ui.SkyViewModel", f = "SkyViewModel.kt", l = {674, 679, 681}, m = "applySkyCommand")
/* compiled from: SkyViewModel.kt */
public final class ApplySkyCommandContinuation extends ContinuationImpl {
    public SkyViewModel savedModel;
    public int savedValue;
    public Object result;
    public int label;
    public final SkyViewModel viewModel;

    public ApplySkyCommandContinuation(SkyViewModel viewModel, Continuation<? super ApplySkyCommandContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as resumed rather than new, which the
        // coroutine state machine checks for.
        this.label |= Integer.MIN_VALUE;
        return SkyViewModel.access$runEditPipeline(this.viewModel, null, null, 0, this);
    }
}
