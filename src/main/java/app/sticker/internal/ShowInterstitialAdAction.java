/*
 * Runs as a coroutine body that invokes a stored no-argument callback once and completes with
 * Unit. The create method copies the same callback into a new instance, and invoke creates one and
 * runs invokeSuspend with Unit straight away.
 */
package app.sticker.internal;

import app.support.SupportUtils;

import async.CoroutineScope;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import coroutines.Continuation;

import app.functions.Callback;
import app.functions.Function2;

import runtime.Unit;

@DebugMetadata(c = "ai.prinolix.photoeditor.sticker.StickerFragment$showInterstitialAd$1", f = "StickerFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowInterstitialAdAction extends SuspendLambda implements Function2 {
    public final Callback<Unit> block;

    public ShowInterstitialAdAction(Callback<Unit> fn, Continuation<? super ShowInterstitialAdAction> continuation) {
        super(2, (Continuation) continuation);
        // The same callback object is shared by every instance that create derives from this one.
        this.block = fn;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowInterstitialAdAction(block, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowInterstitialAdAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the callback runs, so block is skipped on failure.
        SupportUtils.throwOnFailure(obj);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
