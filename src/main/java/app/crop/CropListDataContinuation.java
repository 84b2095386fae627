/*
 * Holds the paused state of CropViewModel.getCropListData between runs. When the awaited step
 * finishes, invokeSuspend calls getCropListData again with this same object, so the public fields
 * can carry its state across the pause.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.CropViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;

@DebugMetadata(c = "ai.prinolix.photoeditor.ucrop.CropViewModel", f = "CropViewModel.kt", l = {127}, m = "getCropListData")
public final class CropListDataContinuation extends ContinuationImpl {

    public ArrayList list;
    public Object result;
    public CropViewModel viewModel;
    public int label;
    public final CropViewModel owner;

    public CropListDataContinuation(CropViewModel cropViewModel, Continuation<? super CropListDataContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = cropViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the awaited step's outcome so getCropListData can read it after it is entered
        // again.
        this.result = result;
        // Setting the sign bit marks the next call as a resumption. The lower bits still hold the
        // step getCropListData had reached.
        this.label |= Integer.MIN_VALUE;
        return CropViewModel.getCropListData(this.owner, this);
    }
}
