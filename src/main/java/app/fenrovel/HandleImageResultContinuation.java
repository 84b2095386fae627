/*
 * Holds the suspended state of FenroVelViewModel.handleImageResult so it can be resumed.
 * invokeSuspend stores the delivered result, marks the state field, then re-enters
 * handleImageResult with a null argument and this object as its continuation.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel;

import app.editing.session.EditingResult;

import continuation.Continuation2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.fenrovel.FenroVelViewModel",
        f = "FenroVelViewModel.kt",
        l = {159, 164, 168},
        m = "handleImageResult"
)
public final class HandleImageResultContinuation extends ContinuationImpl {
    public FenroVelViewModel viewModel;
    public EditingResult imageResult;
    public Object result;
    public int continuationState;
    public final FenroVelViewModel model;

    public HandleImageResultContinuation(FenroVelViewModel model, Continuation2<? super HandleImageResultContinuation> continuation2) {
        super((Continuation2) continuation2);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits already held in
        // continuationState are kept across the re-entry.
        this.continuationState |= Integer.MIN_VALUE;
        return FenroVelViewModel.handleImageResult(this.model, null, this);
    }
}
