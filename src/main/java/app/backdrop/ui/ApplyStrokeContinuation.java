/*
 * Carries one suspended run of BackdropViewModel.applyStroke. It has fields for a layer and stroke
 * color parameters. On resume it records the result and calls applyStroke again with the model
 * given at construction and itself.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import app.backdrop3.Metadata2;
import app.feature.effect.FeatureItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation that stores BackdropViewModel.applyStroke's suspension state */
@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropViewModel",
        f = "BackdropViewModel.kt",
        l = {765, 770},
        m = "applyStroke")
public final class ApplyStrokeContinuation extends ContinuationImpl {
    public FeatureItem layer;
    public Metadata2.StrokeColorMetadata strokeParams;
    public BackdropViewModel viewModel;
    public Object result;
    public int resumeState;
    public final BackdropViewModel model;

    public ApplyStrokeContinuation(
            BackdropViewModel model, Continuation<? super ApplyStrokeContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption by setting the sign bit of resumeState. The layer and
        // stroke parameter arguments are both null here, so applyStroke only gets what it can read
        // from this object.
        resumeState |= Integer.MIN_VALUE;
        return BackdropViewModel.applyStroke(model, null, null, this);
    }
}
