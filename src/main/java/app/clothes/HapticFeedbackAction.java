/*
 * One-argument suspending step that plays haptic feedback on the value slider inside the clothes
 * fragment's feature toolbar.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesFragment;
import android.view.View;
import app.clothes2.ClothesBinding;
import app.functions.UnaryFunction;
import app.listing.binding.SliderToolbarBinding;
import app.support.SupportUtils;
import runtime.Unit;
import continuation.Continuation2;
import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.clothes.ClothesFragment$setObservers$17$1",
        f = "ClothesFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class HapticFeedbackAction extends SuspendLambda implements UnaryFunction {


    public final ClothesFragment fragment;
    public HapticFeedbackAction(ClothesFragment fragment, Continuation2<? super HapticFeedbackAction> continuation) {
        super(1, (Continuation2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2<Unit> create(Continuation2<?> completion) {
        // Only the fragment is carried over, so each invocation runs on a new instance.
        return (Continuation2<Unit>) (Continuation2) (new HapticFeedbackAction(fragment, (Continuation2) completion));
    }

    @Override
    public final Object invoke(Object completion) {
        // Unlike the two-argument steps, invoke takes only the continuation, then starts a fresh
        // copy with Unit.
        return ((HapticFeedbackAction) (Object) this.create((Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwIfFailure(result);
        // The binding is read when the step runs, not when it is created, so it reflects the
        // fragment's current view.
        ClothesBinding binding = fragment.binding;
        // Binding, toolbar and slider are each checked, and any null skips the feedback quietly
        // instead of throwing.
        if (binding != null) {
            SliderToolbarBinding sliderToolbarBinding = binding.featureTaskBar;
            if (sliderToolbarBinding != null) {
                View slider = sliderToolbarBinding.valueSlider;
                if (slider != null) {
                    slider.performHapticFeedback(3, 2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
