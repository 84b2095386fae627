/*
 * Suspending step that asks the clothes fragment's GL surface to draw a new frame.
 */
package app.clothes;

import ai.prinolix.photoeditor.clothes.ClothesFragment;
import android.opengl.GLSurfaceView;
import app.clothes2.ClothesBinding;
import app.functions.Function2;
import app.support.SupportUtils;
import runtime.Unit;
import coroutines.CoroutineScope;
import continuation.Continuation2;
import suspension.DebugMetadata;
import suspension.SuspendLambda;

@DebugMetadata(
        c = "ai.prinolix.photoeditor.clothes.ClothesFragment$setObservers$7$1$2",
        f = "ClothesFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RenderRequestAction extends SuspendLambda implements Function2 {


    public final ClothesFragment fragment;

    public RenderRequestAction(ClothesFragment fragment, Continuation2<? super RenderRequestAction> completion) {
        super(2, (Continuation2) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        // Only the fragment is carried over; the incoming value is ignored.
        return (Continuation2<Unit>) (Continuation2) (new RenderRequestAction(this.fragment, (Continuation2) completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Starts a fresh copy from create with Unit rather than running this instance.
        return ((RenderRequestAction) (Object) this.create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs before the render request, so if it throws, no frame is requested.
        SupportUtils.throwIfFailure(result);
        ClothesBinding binding = this.fragment.binding;
        // Binding and surface are read when the step runs; if either is null, the request is
        // skipped without error.
        if (binding != null) {
            GLSurfaceView glSurfaceView = binding.glView;
            if (glSurfaceView != null) {
                // requestRender only asks for a redraw; the surface's renderer draws the frame
                // later on its own GL thread.
                glSurfaceView.requestRender();
            }
        }
        return Unit.INSTANCE;
    }
}
