/*
 * Carries one suspended run of BackdropViewModel.applyBackdropCommand. On resume it keeps the
 * delivered result and calls that method again, passing itself as the continuation and the model
 * fixed at construction.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation that stores BackdropViewModel.applyBackdropCommand's suspension state */
@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropViewModel",
        f = "BackdropViewModel.kt",
        l = {739, 743, 749},
        m = "applyBackdropCommand")
public final class ApplyBackdropCommandContinuation extends ContinuationImpl {
    public int step;

    public BackdropViewModel viewModel;
    public Object result;
    public int resumeState;
    public final BackdropViewModel model;

    public ApplyBackdropCommandContinuation(
            BackdropViewModel model, Continuation<? super ApplyBackdropCommandContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeState before re-entering. By the usual Kotlin coroutine
        // convention, this lets applyBackdropCommand tell a resumption from a first call. The
        // method gets only null and zero for its other arguments.
        resumeState |= Integer.MIN_VALUE;
        return BackdropViewModel.applyBackdropCommand(model, null, 0, 0, this);
    }
}
