/*
 * Kotlin continuation that keeps SkyViewModel's image-result handling paused between suspension
 * points. It stores the saved model, the EditingResult in progress, the last result and the label.
 * On resume it re-enters handleEditState, passing this object.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyViewModel;
import app.editing.session.EditingResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.solmevia.ui.SkyViewModel", f = "SkyViewModel.kt", l = {190, 198, 202}, m = "handleImageResult")
/* compiled from: SkyViewModel.kt */
public final class HandleImageResultContinuation extends ContinuationImpl {
    public SkyViewModel savedModel;
    public EditingResult editingResult;
    public Object result;
    public int label;
    public final SkyViewModel model;

    public HandleImageResultContinuation(SkyViewModel model, Continuation<? super HandleImageResultContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the coroutine state machine that this continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        return SkyViewModel.access$handleEditState(this.model, null, this);
    }
}
