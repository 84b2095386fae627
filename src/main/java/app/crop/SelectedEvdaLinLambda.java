/*
 * One-argument coroutine body that starts SelectedEvdaLinInnerLambda in the view model's coroutine
 * scope on CoroutineDispatchers.dispatcher. It returns straight away without waiting for that
 * inner body. create gives each run a fresh instance bound to the same view model.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.CropViewModel;

import app.support.SupportUtils;
import coroutines.Builders;
import coroutines.CoroutineDispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import viewmodel.SharedHelpers;

@DebugMetadata(c = "ai.prinolix.photoeditor.ucrop.CropViewModel$selectedEvdaLin$1", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectedEvdaLinLambda extends SuspendLambda implements Function1 {

    public final CropViewModel cropViewModel;

    public SelectedEvdaLinLambda(CropViewModel cropViewModel, Continuation<? super SelectedEvdaLinLambda> continuation) {
        super(1, (Continuation) continuation);
        this.cropViewModel = cropViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike the two-argument bodies, invoke takes only the continuation. Each call makes a
        // new instance through create and runs it.
        return ((SelectedEvdaLinLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectedEvdaLinLambda(this.cropViewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SupportUtils.throwIfFailure(obj);
        CropViewModel viewModel = this.cropViewModel;
        // The inner body is given a null continuation and launched as a separate coroutine in the
        // view model's scope, so its work is not part of this body's run.
        Builders.launch(SharedHelpers.getViewModelCoroutineScope(viewModel), CoroutineDispatchers.dispatcher, 0, new SelectedEvdaLinInnerLambda(viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
