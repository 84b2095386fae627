/*
 * Carries one suspended run of BackdropViewModel.applyShadow. Its public fields give room for a
 * feature name, a layer and shadow color parameters. invokeSuspend stores the delivered result and
 * calls applyShadow again with the model fixed at construction and this object.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropViewModel;
import app.backdrop3.Metadata2;
import app.feature.effect.FeatureItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation that stores BackdropViewModel.applyShadow's suspension state */
@DebugMetadata(
c = "ai.prinolix.photoeditor.backdrop.BackdropViewModel",
f = "BackdropViewModel.kt",
l = {812, 813, 817},
m = "applyShadow")
public final class ApplyShadowContinuation extends ContinuationImpl {
    public String featureName;

    public FeatureItem layer;
    public Metadata2.ShadowColorMetadata shadowParams;
    public BackdropViewModel viewModel;
    public Object result;
    public int resumeState;
    public final BackdropViewModel model;

    public ApplyShadowContinuation(
            BackdropViewModel model, Continuation<? super ApplyShadowContinuation> completion) {
        super((Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets applyShadow treat this call as a resumption rather than a new
        // call. Both non-continuation arguments are passed as null, so on this path the method
        // gets nothing else from the caller.
        resumeState |= Integer.MIN_VALUE;
        return BackdropViewModel.applyShadow(model, null, null, this);
    }
}
