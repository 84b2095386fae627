/*
 * Suspended state of PrintsViewModel.getPrints, keeping the resumed value, the state label, the
 * view model and a prints list across the suspension.
 */
package app.ui.hilt;

import ai.prinolix.photoeditor.clothes.feature.prints.PrintsViewModel;

import continuations.Continuation;

import java.util.ArrayList;

import suspending.ContinuationImpl;
import suspending.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.clothes.feature.prints.PrintsViewModel", f = "PrintsViewModel.kt", l = 62, m = "getPrints")
public final class GetPrintsContinuation extends ContinuationImpl {
    public final PrintsViewModel model;

    public int labelState;

    public PrintsViewModel viewModelRef;

    public Object resultValue;

    public ArrayList prints;

    public GetPrintsContinuation(PrintsViewModel printsViewModel, Continuation<? super GetPrintsContinuation> completion) {
        super((Continuation) completion);
        this.model = printsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Sets the sign bit of the label to mark this call as a resume before getPrints is
        // re-entered with this continuation.
        this.labelState |= Integer.MIN_VALUE;
        return PrintsViewModel.getPrints(this.model, this);
    }
}
