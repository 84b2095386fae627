/*
 * Runs as a coroutine body that makes the sticker view model navigate with the ForceNavigateBack
 * event and then completes with Unit. The create method builds a fresh instance bound to the same
 * model, and invoke calls create and then runs invokeSuspend with Unit, so each launch gets its
 * own state object.
 */
package app.sticker.internal;

import ai.prinolix.photoeditor.sticker.StickerViewModel;

import app.animation.NavigationEvent;
import app.support.SupportUtils;

import async.CoroutineScope;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import coroutines.Continuation;

import app.functions.Function2;

import runtime.Unit;

@DebugMetadata(c = "ai.prinolix.photoeditor.sticker.StickerViewModel$handleImageResult$3", f = "StickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ForceNavigateBackAction extends SuspendLambda implements Function2 {
    public final StickerViewModel model;

    public ForceNavigateBackAction(StickerViewModel stickerViewModel, Continuation<? super ForceNavigateBackAction> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives through Function2.
        super(2, (Continuation) continuation);
        this.model = stickerViewModel;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ForceNavigateBackAction(model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ForceNavigateBackAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown here, so navigation happens only on a
        // normal resume.
        SupportUtils.throwOnFailure(obj);
        this.model.navigate(NavigationEvent.ForceNavigateBack);
        return Unit.INSTANCE;
    }
}
