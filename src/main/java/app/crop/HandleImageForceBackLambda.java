/*
 * Coroutine body that asks the crop screen to go back by posting a ForceNavigateBack navigation
 * event, wrapped in an Event, to the view model's mutableCropEvent. create builds a fresh instance
 * bound to the same view model for each launch. invoke builds one and runs it at once.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.CropViewModel;

import app.animation.NavigationEvent;
import app.framework.utils.Event;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.photoeditor.ucrop.CropViewModel$handleImageResult$3", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageForceBackLambda extends SuspendLambda implements Function2 {

    public final CropViewModel viewModel;

    public HandleImageForceBackLambda(CropViewModel cropViewModel, Continuation<? super HandleImageForceBackLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cropViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and passed to create, which ignores it. A new instance
        // runs, so this one is never reused.
        return ((HandleImageForceBackLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance with the same view model and the given continuation as
        // its completion.
        return (Continuation<Unit>) (Continuation) new HandleImageForceBackLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SupportUtils.throwIfFailure(obj);
        CropViewModel cropViewModel = this.viewModel;
        cropViewModel.mutableCropEvent.i(new Event<>(NavigationEvent.ForceNavigateBack));
        return Unit.INSTANCE;
    }
}
