/*
 * Gives the fragment's value slider a haptic tap when run. It is a one-argument suspend lambda
 * with no coroutine scope parameter. Each invoke creates a new instance bound to the same fragment
 * and runs its body at once, without suspending. If the binding, its slider toolbar or the slider
 * view is null, nothing happens and Unit is still returned.
 */
package app.backdrop.ui;

import ai.prinolix.photoeditor.backdrop.BackdropFragment;
import android.view.View;
import app.backdrop4.BackdropFragmentHost;
import app.listing.binding.SliderToolbarBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.backdrop.BackdropFragment$setObservers$17$1",
        f = "BackdropFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class SetObserversHapticAction extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {

    public final BackdropFragment fragment;

    public SetObserversHapticAction(BackdropFragment fragment, Continuation<? super SetObserversHapticAction> completion) {
        super(1, (Continuation) completion);
        this.fragment = fragment;
    }

    // Only the fragment reference is copied into the new instance.
    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetObserversHapticAction(fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> p1) {
        return ((SetObserversHapticAction) (Object) create(p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed start value. invoke starts with Unit, so on that path execution
        // continues.
        ResultKt.throwOnFailure(result);
        BackdropFragmentHost backdropFragmentHost = fragment.binding;
        if (backdropFragmentHost != null) {
            SliderToolbarBinding sliderToolbar = backdropFragmentHost.sliderToolbar;
            if (sliderToolbar != null) {
                View valueSlider = sliderToolbar.valueSlider;
                // Flag 2 bypasses only the global setting. The view's own haptic-enabled flag
                // still applies, and the boolean returned by performHapticFeedback is ignored.
                if (valueSlider != null) {
                    // keyboard-tap feedback, ignoring the global haptic setting
                    valueSlider.performHapticFeedback(3, 2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
