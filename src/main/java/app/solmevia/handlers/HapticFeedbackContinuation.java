/*
 * Suspend lambda that plays haptic feedback on the sky fragment's value slider. It reads
 * fragment.bindings each time it runs, then walks from the bindings to the slider toolbar to the
 * slider. Each step is null-checked, so when any of them is missing it does nothing and still
 * returns Unit.
 */
package app.solmevia.handlers;

import ai.prinolix.solmevia.ui.SkyFragment;

import android.view.View;

import app.binding.SkyViewBindings;
import app.listing.binding.SliderToolbarBinding;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "ai.prinolix.solmevia.ui.SkyFragment$setObservers$20$1", f = "SkyFragment.kt", l = {}, m = "invokeSuspend")
/* compiled from: SkyFragment.kt */
public final class HapticFeedbackContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final SkyFragment fragment;

    public HapticFeedbackContinuation(SkyFragment fragment, Continuation<? super HapticFeedbackContinuation> completion) {
        super(1, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HapticFeedbackContinuation(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        return ((HapticFeedbackContinuation) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checked before any view is touched, so a failed resume ends the lambda without feedback.
        SupportUtils.throwIfFailure(result);
        SkyViewBindings skyViewBinding = this.fragment.bindings;
        if (skyViewBinding != null) {
            SliderToolbarBinding sliderToolbar = skyViewBinding.sliderToolbar;
            if (sliderToolbar != null) {
                View valueSlider = sliderToolbar.valueSlider;
                if (valueSlider != null) {
                    valueSlider.performHapticFeedback(3, 2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
