/*
 * Coroutine body that decides whether to post a load event on the crop view model. It posts a Unit
 * Event to mutableLoadEvent only after the first run, and only while remoteConfig reports enabled.
 * Every run then clears isFirstLoad, so the first call never posts.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.CropViewModel;

import app.framework.utils.Event;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.photoeditor.ucrop.CropViewModel$selectedEvdaLin$1$1", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectedEvdaLinInnerLambda extends SuspendLambda implements Function2 {

    public final CropViewModel viewModel;

    public SelectedEvdaLinInnerLambda(CropViewModel cropViewModel, Continuation<? super SelectedEvdaLinInnerLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cropViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedEvdaLinInnerLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectedEvdaLinInnerLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SupportUtils.throwIfFailure(obj);
        CropViewModel cropViewModel = this.viewModel;
        // Example: on the first run isFirstLoad is true, so nothing is posted. On the second run
        // with config enabled, one event is posted. With config disabled, nothing is ever posted.
        if (!cropViewModel.isFirstLoad && cropViewModel.remoteConfig.isEnabled()) {
            cropViewModel.mutableLoadEvent.i(new Event<>(Unit.INSTANCE));
        }
        // Cleared after the check and not before; clearing it first would let the first call post
        // too.
        cropViewModel.isFirstLoad = false;
        return Unit.INSTANCE;
    }
}
