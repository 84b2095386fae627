/*
 * Holds the suspended state of a FenroVelViewModel operation so it can be resumed. invokeSuspend
 * stores the delivered result, marks the state field, then re-enters
 * FenroVelViewModel.applyBlendedOverlay with a null argument and this object as its continuation.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel;

import app.lighting.FxMetadata;

import continuation.Continuation2;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.fenrovel.FenroVelViewModel",
        f = "FenroVelViewModel.kt",
        l = {277, 278},
        m = "applyFenroVel"
)
public final class ApplyFenroVelContinuation extends ContinuationImpl {
    public FenroVelViewModel viewModel;
    public FxMetadata.FenroVelMetadata selectedImage;
    public Object result;
    public int continuationState;
    public final FenroVelViewModel model;

    public ApplyFenroVelContinuation(FenroVelViewModel model, Continuation2<? super ApplyFenroVelContinuation> continuation2) {
        super((Continuation2) continuation2);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so whatever lower bits
        // continuationState already holds are kept when the call re-enters.
        this.continuationState |= Integer.MIN_VALUE;
        return FenroVelViewModel.applyBlendedOverlay(this.model, null, this);
    }
}
