/*
 * Holds the suspended state of EnhanceEditorViewModel.handleImageResult. On resume it records the
 * input, flags label and calls the static handleImageResult again with the view model and itself.
 */
package app.enhance.coroutines;

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel;

import android.graphics.Bitmap;

import coroutines.Continuation2;
import coroutines.internal.ContinuationImpl;
import coroutines.internal.DebugMetadata;
import coroutines.tasks.TaskHandle;

@DebugMetadata(c = "ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel",
        f = "EnhanceEditorViewModel.kt",
        l = {86, 96, 103},
        m = "handleImageResult")
public final class HandleImageResultContinuation extends ContinuationImpl {

    public final EnhanceEditorViewModel viewModel;

    // The value delivered on resumption is stored here for handleImageResult to read.
    public Object input;
    public int label;
    public Object data;
    // Keeps a task handle, a bitmap and data across suspension points of handleImageResult.
    public TaskHandle loadJob;
    public Bitmap bitmap;


    public HandleImageResultContinuation(EnhanceEditorViewModel viewModel,
                                         Continuation2<? super HandleImageResultContinuation> continuation) {
        super((Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the top bit of label marks a resumption, and the lower bits still hold the step
        // reached.
        this.label |= Integer.MIN_VALUE;
        // The second argument is null on every resumption, so this continuation carries what the
        // call needs.
        return EnhanceEditorViewModel.handleImageResult(viewModel, null, this);
    }
}
