/*
 * Carries the state of a RemoverViewModel.handleImageResult call between resumptions, keeping the
 * view model and an EditingResult in L$0 and L$1.
 */
package app.remover;

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel;

import app.editing.session.EditingResult;

@gw.e_2(c = "ai.prinolix.photoeditor.remove.ui.RemoverViewModel", f = "RemoverViewModel.kt", l = {140, 149, 153}, m = "handleImageResult")
public final class HandleImageResultContinuation extends gw.c_2 {
    public RemoverViewModel L$0;
    public EditingResult L$1;
    public Object result;
    public int label;
    public final RemoverViewModel this$0;

    public HandleImageResultContinuation(RemoverViewModel removerViewModel, ew.d_2 continuation) {
        super(continuation);
        this.this$0 = removerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks label before re-entry, so handleImageResult receives this object
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return RemoverViewModel.handleImageResult(this.this$0, null, this);
    }
}
