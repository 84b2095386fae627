/*
 * Carries one suspended run of BackdropViewModel.handleImageResult, with a field for an
 * EditingResult. On resume it stores the delivered result and re-enters handleImageResult with the
 * model fixed at construction.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import app.editing.session.EditingResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation that stores BackdropViewModel.handleImageResult's suspension state */
@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropViewModel",
        f = "BackdropViewModel.kt",
        l = {216, 233, 238},
        m = "handleImageResult")
public final class HandleImageResultContinuation extends ContinuationImpl {
    public BackdropViewModel viewModel;
    public EditingResult imageResult;
    public Object result;
    public int resumeState;
    public final BackdropViewModel model;

    public HandleImageResultContinuation(
            BackdropViewModel model, Continuation<? super HandleImageResultContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption. The image result argument is passed as null, so
        // handleImageResult cannot take it from the call itself.
        resumeState |= Integer.MIN_VALUE;
        return BackdropViewModel.handleImageResult(model, null, this);
    }
}
