/*
 * Holds the suspended state of getBackdrops for the backdrop view model so the call can resume
 * later.
 */
package backdrop;

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel", f = "BackdropFeatureViewModel.kt", l = {65}, m = "getBackdrops")
public final class BackdropsContinuation extends ContinuationImpl {
    public BackdropFeatureViewModel viewModel;
    public ArrayList backdrops;
    public Object result;
    public int label;
    public final BackdropFeatureViewModel model;

    public BackdropsContinuation(BackdropFeatureViewModel backdropFeatureViewModel, Continuation continuation) {
        super(continuation);
        this.model = backdropFeatureViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the sign bit of label is set, so 1 becomes 0x80000001 and the
        // step number stays in the low bits before getBackdrops is re-entered with this same
        // object.
        this.label |= Integer.MIN_VALUE;
        return BackdropFeatureViewModel.getBackdrops(this.model, this);
    }
}
