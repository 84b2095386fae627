/*
 * Coroutine body that runs a supplied no-argument action once when launched; create carries the
 * same action into each new instance, and invoke builds a fresh instance and runs it at once with
 * Unit.
 */
package app.textfragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ai.prinolix.photoeditor.text.ui.TextFragment$showInterstitialAd$1", f = "TextFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowInterstitialAdAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0<Unit> action;

    public ShowInterstitialAdAction(Function0<Unit> action, Continuation<? super ShowInterstitialAdAction> continuation) {
        super(2, (Continuation) continuation);
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowInterstitialAdAction(action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowInterstitialAdAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Rethrows if the resumed Result holds a failure, in which case the action never runs.
        ResultKt.throwOnFailure(outcome);
        // The action runs on the dispatcher that launched this body; its result is dropped and
        // Unit returned.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
