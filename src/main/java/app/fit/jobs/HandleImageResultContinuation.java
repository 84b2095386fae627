/*
 * Holds the suspended state of FitViewModel.handleSessionResult between its suspension points. It
 * keeps the resumed value, the state label, and the view model and editing result that call works
 * on.
 */
package app.fit.jobs;

import ai.prinolix.photoeditor.fit.FitViewModel;

import app.editing.session.EditingResult;

import continuations.Continuation;

import suspending.ContinuationImpl;
import suspending.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.fit.FitViewModel", f = "FitViewModel.kt", l = {141, 150, 153}, m = "handleImageResult")
public final class HandleImageResultContinuation extends ContinuationImpl {
    public final FitViewModel model;

    public int labelState;

    public Object resultValue;

    public FitViewModel fitViewModel;

    public EditingResult imageResult;

    public HandleImageResultContinuation(FitViewModel fitViewModel2, Continuation<? super HandleImageResultContinuation> continuation) {
        super((Continuation) continuation);
        this.model = fitViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Sets the sign bit of the label, the Kotlin state-machine mark for a resume, before
        // handleSessionResult is re-entered with a null argument and this continuation.
        this.labelState |= Integer.MIN_VALUE;
        return FitViewModel.handleSessionResult(this.model, null, this);
    }
}
