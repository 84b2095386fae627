/*
 * Coroutine body that hands an edited bitmap to the crop view model's observers by posting it,
 * wrapped in an Event, to mutableBitmapEvent. create copies the view model and result into a fresh
 * instance for each launch. invoke builds that instance and runs it straight away.
 */
package app.crop;

import ai.prinolix.photoeditor.ucrop.CropViewModel;

import app.editing.session.EditingResult;
import app.framework.utils.Event;
import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.photoeditor.ucrop.CropViewModel$handleImageResult$2", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageResultLambda extends SuspendLambda implements Function2 {

    public final CropViewModel viewModel;
    // Captured at construction and read only in invokeSuspend, after the coroutine starts.
    public final EditingResult result;

    public HandleImageResultLambda(CropViewModel cropViewModel, EditingResult editingResult, Continuation<? super HandleImageResultLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cropViewModel;
        this.result = editingResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleImageResultLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultLambda(this.viewModel, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SupportUtils.throwIfFailure(obj);
        CropViewModel cropViewModel = this.viewModel;
        // The unchecked cast means the caller must launch this only with an EditingResult.Bitmap.
        // Any other subtype throws ClassCastException here, and nothing is posted.
        cropViewModel.mutableBitmapEvent.i(new Event<>(((EditingResult.Bitmap) this.result).bitmap));
        return Unit.INSTANCE;
    }
}
