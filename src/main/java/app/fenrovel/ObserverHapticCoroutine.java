/*
 * Gives haptic feedback on FenroVelFragment's saturation slider as a one-argument coroutine
 * lambda. invoke treats its only argument as the continuation, builds a fresh instance through
 * create, and runs the body once with Unit.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment;

import android.view.View;

import app.listing.binding.SliderToolbarBinding;
import app.norlatia.FenroVelBinding;
import app.support.SupportUtils;

import core.Unit;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import app.functions.UnaryFunction;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.fenrovel.FenroVelFragment$setObservers$18$1",
        f = "FenroVelFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ObserverHapticCoroutine extends SuspendLambda implements UnaryFunction {
    public final /* synthetic */ FenroVelFragment fragment;

    public ObserverHapticCoroutine(FenroVelFragment fragment, Continuation2<? super ObserverHapticCoroutine> continuation) {
        super(1, (Continuation2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed input result is rethrown before any view is touched.
        SupportUtils.throwIfFailure(obj);
        FenroVelBinding binding = this.fragment.binding;
        // A null at any step of binding, saturationSlider or valueSlider skips the feedback
        // without error.
        if (binding != null) {
            SliderToolbarBinding sliderToolbarBinding = binding.saturationSlider;
            if (sliderToolbarBinding != null) {
                View view = sliderToolbarBinding.valueSlider;
                if (view != null) {
                    // 3 and 2 go straight to View.performHapticFeedback as its feedback constant
                    // and flags arguments.
                    view.performHapticFeedback(3, 2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new ObserverHapticCoroutine(this.fragment, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike the two-argument lambdas, there is no scope here: obj itself is the continuation,
        // so it must implement Continuation2 or the cast fails.
        return ((ObserverHapticCoroutine) (Object) create((Continuation2<?>) (Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
