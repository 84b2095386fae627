/*
 * Holds the state of the suspending ColorBorderViewModel.getStrokeColors across its suspension
 * point. The lists and the label live here between calls. On resume, it stores the incoming result
 * and re-enters getStrokeColors with itself as the continuation.
 */
package colorborder;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutines.Continuation;

import java.util.ArrayList;

@DebugMetadata(c = "ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel", f = "ColorBorderViewModel.kt", l = {72}, m = "getStrokeColors")
public final class GetStrokeColorsContinuation extends ContinuationImpl {
    public ArrayList colorList;
    public Object result;
    public int label;
    public final ColorBorderViewModel viewModel;
    public ArrayList strokeColors;

    public GetStrokeColorsContinuation(ColorBorderViewModel colorBorderViewModel, Continuation<? super GetStrokeColorsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = colorBorderViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entry, while the lower bits still hold the resume
        // point that getStrokeColors reads.
        this.label |= Integer.MIN_VALUE;
        return ColorBorderViewModel.getStrokeColors(viewModel, this);
    }
}
