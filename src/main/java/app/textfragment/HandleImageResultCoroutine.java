/*
 * Continuation frame for the suspending TextViewModel.handleImageResult: it keeps the resumed
 * value in result and a state number in label.
 */
package app.textfragment;

import ai.prinolix.photoeditor.text.ui.TextViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ai.prinolix.photoeditor.text.ui.TextViewModel", f = "TextViewModel.kt", l = {300, 308, 312}, m = "handleImageResult")
public final class HandleImageResultCoroutine extends ContinuationImpl {

    public TextViewModel viewModel;
    public Object result;
    public int label;

    public final TextViewModel model;

    public HandleImageResultCoroutine(TextViewModel model, Continuation<? super HandleImageResultCoroutine> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before re-entering handleImageResult with the model, a null
        // second argument and this frame as continuation.
        this.label |= Integer.MIN_VALUE;
        return TextViewModel.handleImageResult(this.model, null, this);
    }
}
