/*
 * Two-argument suspend block, started with a coroutine scope and a continuation, whose body runs
 * the stored ad-closed callback once and completes with Unit. invoke makes a fresh instance for
 * the continuation and runs its body immediately; with no suspension point, the callback fires
 * within that call.
 */
package app.home;

import app.coroutines.Continuation2;
import app.coroutines.internal.DebugMetadata;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.scope.CoroutineScope;
import app.functions.Callback;
import app.functions.Function2;
import app.lang.Unit;
import app.support.SupportUtils;

@DebugMetadata(c = "ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment$showEditorGallerySelectionAd$1", f = "HomeContainerFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowEditorGallerySelectionAd extends SuspendLambda implements Function2 {
    public final Callback<Unit> onAdClosed;

    public ShowEditorGallerySelectionAd(final Callback<Unit> onAdClosed, final Continuation2<? super ShowEditorGallerySelectionAd> continuation2) {
        super(2, (Continuation2) continuation2);
        this.onAdClosed = onAdClosed;
    }

    @Override
    public final Continuation2<Unit> create(final Object o, final Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new ShowEditorGallerySelectionAd(this.onAdClosed, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The first argument must be a CoroutineScope; the cast checks it, but it is not kept.
        return ((ShowEditorGallerySelectionAd) (Object) this.create((CoroutineScope) o, (Continuation2) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure carried in the resumed value is rethrown here, so the callback is skipped in
        // that case.
        SupportUtils.throwIfFailure(o);
        this.onAdClosed.invoke();
        return Unit.INSTANCE;
    }
}
