/*
 * Holds the suspended state of EnhanceEditorViewModel.loadEnhanceItems. On resume it stores the
 * delivered value, flags label and calls loadEnhanceItems again with itself, so the call can carry
 * on from where it stopped.
 */
package app.enhance.coroutines;

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel;

import coroutines.Continuation2;
import coroutines.internal.ContinuationImpl;
import coroutines.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel",
        f = "EnhanceEditorViewModel.kt",
        l = {114},
        m = "getFeatureItems")
public final class GetFeatureItemsContinuation extends ContinuationImpl {
    public final EnhanceEditorViewModel viewModel;

    // The value delivered on resumption, possibly a failure, is kept here for loadEnhanceItems to
    // read.
    public Object result;
    public EnhanceEditorViewModel viewModelRef;
    public int label;

    public GetFeatureItemsContinuation(EnhanceEditorViewModel enhanceEditorViewModel,
                                       Continuation2<? super GetFeatureItemsContinuation> continuation) {
        super((Continuation2) continuation);
        this.viewModel = enhanceEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set to mark this object as being resumed, and the low bits keep
        // the step reached.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadEnhanceItems(this);
    }
}
