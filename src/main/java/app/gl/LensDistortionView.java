/*
 * Shows a frame renderer's output and sets the renderer up again when the view returns to a
 * window. setLensDistortionRenderer must run first; until then, attaching and setTransform do
 * nothing.
 */
package app.gl;

import android.content.Context;
import android.util.AttributeSet;

public class LensDistortionView  extends BaseGlView {

        public FrameRenderer lensRenderer;

        public LensDistortionView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setPreserveEGLContextOnPause(true);
        }

        @Override
        public final void onAttachedToWindow() {
            super.onAttachedToWindow();

            if (lensRenderer != null) {
                // Size is read now, on the attaching thread, and replayed later through the queued
                // onSizeChanged call.
                final int width = getWidth();
                final int height = getHeight();
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        onSizeChanged(width, height, width, height);
                    }
                });
                // Rebuilds the renderer's textures, then asks for a new frame.
                lensRenderer.post(new TextureSetupTask(lensRenderer));
                lensRenderer.view.requestRender();
            }
        }

    public void setLensDistortionRenderer(FrameRenderer lensDistortionRenderer) {
        setRenderer(lensDistortionRenderer);
        this.lensRenderer = lensDistortionRenderer;
    }

    public void setTransform(float[] matrix) {
        if (lensRenderer != null) {
            // Stores the caller's array itself, so later edits to that array reach the renderer.
            lensRenderer.glRenderer.transform = matrix;
        }
    }

}
