/*
 * Saved frame for ClothesViewModel's suspending handleImageResult, holding the view model and
 * editing result across suspensions and re-entering the view model's accessor on resume.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;
import app.editing.session.EditingResult;
import continuation.Continuation2;
import suspension.ContinuationImpl;
import suspension.DebugMetadata;

@DebugMetadata(m = "handleImageResult", c = "ai.prinolix.photoeditor.clothes.ClothesViewModel", f = "ClothesViewModel.kt", l = { 226, 236, 241 })
public final class HandleImageResultContinuation extends ContinuationImpl {
    public ClothesViewModel viewModel;
    public Object result;
    public EditingResult resultData;
    public int stateFlags;

    public final ClothesViewModel outer;

    public HandleImageResultContinuation(ClothesViewModel outer, Continuation2<? super HandleImageResultContinuation> completion) {
        super((Continuation2) completion);
        this.outer = outer;
        }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        // The top bit of stateFlags is set just before re-entry, and a null replaces the real
        // argument, so the resumed call works from the fields stored here.
        return ClothesViewModel.accessHandleImageResult(outer, null, this);
    }
}
