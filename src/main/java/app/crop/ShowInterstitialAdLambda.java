/*
 * Coroutine body that runs a stored callback once when it executes and does nothing else, so the
 * launcher's dispatcher decides where the callback runs. create gives each launch a fresh instance
 * holding the same callback.
 */
package app.crop;

import app.support.SupportUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.photoeditor.ucrop.UCropFragment$showInterstitialAd$1", f = "UCropFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowInterstitialAdLambda extends SuspendLambda implements Function2 {

    public final Function0<Unit> callback;

    public ShowInterstitialAdLambda(Function0<Unit> callback, Continuation<? super ShowInterstitialAdLambda> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowInterstitialAdLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowInterstitialAdLambda(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SupportUtils.throwIfFailure(obj);
        // Anything the callback throws leaves invokeSuspend and fails this coroutine.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
