/*
 * Coroutine body for the success branch of image-result handling: it unwraps the bitmap from an
 * EditingResult and posts it, inside an Event, to the TextViewModel's mutableBitmap. invoke makes
 * a fresh instance through create and runs the body at once with Unit, and create passes the same
 * result along.
 */
package app.textfragment;

import ai.prinolix.photoeditor.text.ui.TextViewModel;

import app.editing.session.EditingResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.framework.utils.Event;

@DebugMetadata(c = "ai.prinolix.photoeditor.text.ui.TextViewModel$handleImageResult$2", f = "TextViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandleImageResultSuccess extends SuspendLambda implements Function2 {

    public final TextViewModel viewModel;
    public final EditingResult result;

    public HandleImageResultSuccess(TextViewModel viewModel, EditingResult result, Continuation<? super HandleImageResultSuccess> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HandleImageResultSuccess(viewModel, result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HandleImageResultSuccess) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed Result holds a failure.
        ResultKt.throwOnFailure(outcome);
        // The result must be an EditingResult.Bitmap2; any other subtype fails this cast with
        // ClassCastException, and unlike the other branches no progress event is posted here.
        this.viewModel.mutableBitmap.i(new Event<>(((EditingResult.Bitmap2) this.result).bitmap));
        return Unit.INSTANCE;
    }
}
