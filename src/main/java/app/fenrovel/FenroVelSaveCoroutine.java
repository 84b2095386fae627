/*
 * Runs a step of FenroVelFragment's save flow as a two-argument coroutine lambda. invoke uses
 * create to make a fresh copy bound to the same fragment, then runs invokeSuspend. That body asks
 * the fragment's GL surface to redraw and finishes with Unit.
 */
package app.fenrovel;

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment;

import android.opengl.GLSurfaceView;

import app.norlatia.FenroVelBinding;
import app.support.SupportUtils;

import core.Unit;

import scopes.CoroutineScope;

import continuation.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import app.functions.Function2;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.fenrovel.FenroVelFragment$save$2",
        f = "FenroVelFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FenroVelSaveCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ FenroVelFragment fragment;

    public FenroVelSaveCoroutine(FenroVelFragment fragment, Continuation2<? super FenroVelSaveCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed input result is rethrown here, before any view is touched.
        SupportUtils.throwIfFailure(obj);
        FenroVelBinding binding = this.fragment.binding;
        // If either binding or glView is null, the redraw is skipped without error.
        if (binding != null) {
            GLSurfaceView gLSurfaceView = binding.glView;
            if (gLSurfaceView != null) {
                gLSurfaceView.requestRender();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new FenroVelSaveCoroutine(this.fragment, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and handed to create. The new instance runs with Unit as
        // its input result, so each invoke starts from a clean copy.
        return ((FenroVelSaveCoroutine) (Object) create((CoroutineScope) obj, (Continuation2<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
