/*
 * Kotlin continuation that keeps the paused state of SkyViewModel's sky-tone command between
 * suspension points: the saved model, an int value, the last result and the label. On resume it
 * stores the result and re-enters runEditPipelineFlagged, passing this object.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.solmevia.ui.SkyViewModel", f = "SkyViewModel.kt", l = {706, 711, 713}, m = "applySkyToneCommand")
/* compiled from: SkyViewModel.kt */
public final class ApplySkyToneCommandContinuation extends ContinuationImpl {
    public SkyViewModel savedModel;
    public int savedValue;
    public Object result;
    public int label;
    public final SkyViewModel viewModel;

    public ApplySkyToneCommandContinuation(SkyViewModel viewModel, Continuation<? super ApplySkyToneCommandContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed, not newly created, for the coroutine
        // state machine.
        this.label |= Integer.MIN_VALUE;
        return SkyViewModel.runEditPipelineFlagged(this.viewModel, null, false, 0, this);
    }
}
