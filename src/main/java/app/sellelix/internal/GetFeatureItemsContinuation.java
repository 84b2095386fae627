/*
 * Holds the resume state for SellelixViewModel.getFeatureItems. When resumed, invokeSuspend stores
 * the result, sets the sign bit of label, and calls getFeatureItems again with this same object,
 * which carries the saved label and fields.
 */
package app.sellelix.internal;

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: SellelixViewModel.kt */
@DebugMetadata(
        c = "ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel",
        f = "SellelixViewModel.kt",
        l = {
                153
        },
        m = "getFeatureItems"
)
public final class GetFeatureItemsContinuation extends ContinuationImpl {
    public SellelixViewModel model;
    public Object result;
    // The sign bit is set on each resume, before getFeatureItems is re-entered.
    public int label;
    public final SellelixViewModel viewModel;

    public GetFeatureItemsContinuation(SellelixViewModel sellelixViewModel, Continuation<? super GetFeatureItemsContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = sellelixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getFeatureItems(this);
    }
}
