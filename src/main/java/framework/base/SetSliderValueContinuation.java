/*
 * Two-argument suspend block from BaseViewModel that writes a captured integer slider value to the
 * view model's progress holder as a Float. create rebinds the view model and value to a new
 * completion, and invoke runs that copy with Unit.
 */
package framework.base;

import androidx.lifecycle.n0_2;

import app.functions.Function2;
import app.support.SupportUtils;

import continuation.Continuation2;

import coroutine.CoroutineScope;

import lang.Unit;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(c="ai.prinolix.photoeditor.framework.base.BaseViewModel$setSliderValue$2", f="BaseViewModel.kt", l={}, m="invokeSuspend")
public final class SetSliderValueContinuation
extends SuspendLambda
implements Function2 {
    public final BaseViewModel viewModel;
    // A whole-number value; it becomes a float only when posted.
    public final int value;

    public SetSliderValueContinuation(BaseViewModel baseViewModel, int n, Continuation2<? super SetSliderValueContinuation> continuation) {
        super(2, (Continuation2)continuation);
        this.viewModel = baseViewModel;
        this.value = n;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>)(Continuation2)new SetSliderValueContinuation(this.viewModel, this.value, (Continuation2)completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetSliderValueContinuation)(Object)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SupportUtils.throwOnFailure(result);
        n0_2<Float> progress = this.viewModel.progress;
        // Widens int to float: 75 becomes 75.0f, and ints beyond 2^24 in magnitude can round.
        float sliderValue = this.value;
        // Posted raw, not wrapped in an Event as the other blocks do.
        progress.k(new Float(sliderValue));
        return Unit.INSTANCE;
    }
}
