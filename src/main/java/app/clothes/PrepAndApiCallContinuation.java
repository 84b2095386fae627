/*
 * Saved frame for ClothesViewModel's suspending prepAndApiCall, keeping the image request and view
 * model across suspensions and re-entering the view model's accessor on resume.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesViewModel;
import app.bitmap.source.ImageSource;
import runtime.SuccessResult;
import continuation.Continuation2;
import intrinsics.CoroutineSingletons;
import suspension.ContinuationImpl;
import suspension.DebugMetadata;

@DebugMetadata(m = "prepAndApiCall-gIAlu-s", c = "ai.prinolix.photoeditor.clothes.ClothesViewModel", f = "ClothesViewModel.kt", l = { 272, 275, 278 })
public final class PrepAndApiCallContinuation extends ContinuationImpl {
    public ImageSource.Request imageRequest;
    public ClothesViewModel viewModel;
    public int stateFlags;
    public Object result;

    public final ClothesViewModel outer;

    public PrepAndApiCallContinuation(ClothesViewModel outer, Continuation2<? super PrepAndApiCallContinuation> completion) {
        super((Continuation2) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        // Nulls stand in for the arguments, so the resumed call works from this object's fields.
        Object object = ClothesViewModel.accessPrepAndApiCall(outer, null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED)
            return object;
        // The suspension marker is returned unwrapped so the caller keeps waiting; any finished
        // value is wrapped in SuccessResult, so the caller never receives the bare value.
        return new SuccessResult<>(object);
    }
}
