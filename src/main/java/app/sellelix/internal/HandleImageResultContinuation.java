/*
 * Holds the state that SellelixViewModel.handleImageResult keeps across its suspensions: the
 * bitmap, image data, loading flag, state, uri and label all survive in fields. On resume,
 * invokeSuspend records the result, sets the sign bit of label, and re-enters the static
 * handleImageResult with the view model, null as its second argument, and this object.
 */
package app.sellelix.internal;

import ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel;

import gz.h1_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: SellelixViewModel.kt */
@DebugMetadata(
        c = "ai.prinolix.photoeditor.sellelix.ui.SellelixViewModel",
        f = "SellelixViewModel.kt",
        l = {
                95,
                97,
                110,
                118
        },
        m = "handleImageResult"
)
public final class HandleImageResultContinuation extends ContinuationImpl {
    public Object bitmap;
    public Object imageData;
    public boolean isLoading;
    public Object result;
    public h1_2 state;
    public Object uri;
    public int label;
    // Fixed at construction and reused on every resume.
    public final SellelixViewModel viewModel;

    public HandleImageResultContinuation(SellelixViewModel sellelixViewModel, Continuation<? super HandleImageResultContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = sellelixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SellelixViewModel.handleImageResult(this.viewModel, null, this);
    }
}
