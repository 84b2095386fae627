/*
 * One-argument suspend block run for FilterFragment that plays a haptic tick on the slider
 * toolbar's feedback view. It walks fragment.binding, then sliderToolbar, then feedbackView, and
 * does nothing if any link in that chain is null.
 */
package app.filter;

import ai.prinolix.photoeditor.filter.FilterFragment;

import android.view.View;

import app.functions.UnaryFunction;
import app.listing.binding.SliderToolbarBinding;
import app.support.SupportUtils;

import continuation.Continuation2;

import filterbinding.AbstractFilterBinding;

import lang.Unit;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.filter.FilterFragment$setObservers$18$1", f="FilterFragment.kt", l={}, m="invokeSuspend")
public final class HapticFeedbackContinuation
extends SuspendLambda
implements UnaryFunction {
    public final FilterFragment fragment;

    public HapticFeedbackContinuation(FilterFragment filterFragment, Continuation2<? super HapticFeedbackContinuation> continuation) {
        super(1, (Continuation2)continuation);
        this.fragment = filterFragment;
    }

    @Override
    public final Continuation2<Unit> create(Continuation2<?> completion) {
        // Unlike the two-argument blocks, create takes only the completion; the fragment carries
        // over to the copy.
        return (Continuation2<Unit>)(Continuation2)new HapticFeedbackContinuation(this.fragment, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Runs a fresh copy, not this instance, with Unit as the resume value.
        return ((HapticFeedbackContinuation)(Object)this.create((Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwOnFailure(result);
        // binding is read once into a local, so the null check and the later use see the same
        // object.
        AbstractFilterBinding filterBinding = this.fragment.binding;
        if (filterBinding != null) {
            View view;
            SliderToolbarBinding sliderToolbarBinding = filterBinding.sliderToolbar;
            if (sliderToolbarBinding != null && (view = sliderToolbarBinding.feedbackView) != null) {
                // 3: keyboard tap feedback, 2: ignore the global haptic setting
                view.performHapticFeedback(3, 2);
            }
        }
        return Unit.INSTANCE;
    }
}
