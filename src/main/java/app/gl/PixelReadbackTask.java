/*
 * Renders the source bitmap through the renderer's layer chain at a requested size and reads the
 * result into a new bitmap. Each FilterLayer, SimpleGlLayer or OverlayRenderable is resized, drawn
 * from the previous output texture, and then hands its output texture on as the next input;
 * renderables of any other kind are skipped. After the pixels land in targetBitmaps[0], those
 * layers are initialized again at the renderer's image size, the size TextureSetupTask recorded.
 * RunAndNotifyTask wraps this task so waiting threads wake once the bitmap is set.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import glutil.GlHelper;
import app.gl.filter.FilterLayer;
import app.gl.filter.OverlayRenderable;
import app.gl.filter.SimpleGlLayer;

public final class PixelReadbackTask implements Runnable {

    public final FrameRenderer renderer;
    public final Bitmap sourceBitmap;
    public final int width;
    public final int height;
    public final Bitmap[] targetBitmaps;

    /**
     * targetBitmaps is an out parameter; only element 0 is written, so it needs a length of at
     * least one.
     */
    public PixelReadbackTask(FrameRenderer renderer, Bitmap sourceBitmap, int width, int height, Bitmap[] targetBitmaps) {
        this.renderer = renderer;
        this.sourceBitmap = sourceBitmap;
        this.width = width;
        this.height = height;
        this.targetBitmaps = targetBitmaps;
    }

    @Override
    public final void run() {

        // Texture holding the current frame, starting with the source bitmap
        int currentFrame = GlHelper.loadTexture(sourceBitmap);

        // Holds the list lock for the whole pass, so code that also locks it cannot add or remove
        // a layer mid-chain.
        synchronized (renderer.renderables) {
            // Render every layer at the requested size, each output feeding the next layer
            for (Object renderable : renderer.renderables) {
                // Filter layer specific changes
                if (renderable instanceof FilterLayer) {
                    ((FilterLayer) renderable).release();
                    ((FilterLayer) renderable).init(width, height);
                    renderer.runPendingTasks();
                    // Rendering the filter
                    ((FilterLayer) renderable).render(currentFrame, renderer.framebufferId);

                    // Release
                    GlHelper.deleteTexture(currentFrame);
                    // The output texture becomes the next input, and the field is zeroed so the
                    // layer no longer refers to it before release.
                    currentFrame = ((FilterLayer) renderable).frameTexture;
                    ((FilterLayer) renderable).frameTexture = 0;
                    ((FilterLayer) renderable).release();
                }
                // Simple gl layer specific changes
                else if (renderable instanceof SimpleGlLayer) {
                    ((SimpleGlLayer) renderable).release();
                    ((SimpleGlLayer) renderable).init(width, height);
                    renderer.runPendingTasks();

                    // Rendering the filter
                    SimpleGlLayer layer = (SimpleGlLayer) renderable;
                    // SimpleGlLayer keeps its output texture in framebufferId, the id
                    // TextureSetupTask stores there from glGenTextures.
                    int framebuffer = renderer.framebufferId;
                    // Targets the layer's output texture through the renderer's shared framebuffer
                    // before the viewport and clear.
                    GlHelper.bindFramebuffer(framebuffer, layer.framebufferId);
                    GLES20.glViewport(0, 0, layer.width, layer.height);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    layer.shader.renderPasses(currentFrame, layer.positionBuffer, layer.texCoordBuffer, framebuffer);

                    // Release
                    GlHelper.deleteTexture(currentFrame);
                    // Same hand-off as the filter case, with framebufferId as the texture.
                    currentFrame = ((SimpleGlLayer) renderable).framebufferId;
                    ((SimpleGlLayer) renderable).framebufferId = 0;
                    ((SimpleGlLayer) renderable).release();
                }
                // Overlay Layer specific changes
                else if (renderable instanceof OverlayRenderable) {
                    ((OverlayRenderable) renderable).release();
                    ((OverlayRenderable) renderable).init(width, height);
                    renderer.runPendingTasks();

                    // Rendering the filter
                    OverlayRenderable overlay = (OverlayRenderable) renderable;
                    int framebuffer = renderer.framebufferId;
                    GlHelper.bindFramebuffer(framebuffer, overlay.texture);
                    GLES20.glViewport(0, 0, overlay.width, overlay.height);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    overlay.shader.renderPasses(currentFrame, overlay.positionBuffer, overlay.texCoordBuffer, framebuffer);

                    // Release
                    GlHelper.deleteTexture(currentFrame);
                    // Overlay output lives in texture and is handed on the same way.
                    currentFrame = ((OverlayRenderable) renderable).texture;
                    ((OverlayRenderable) renderable).texture = 0;
                    ((OverlayRenderable) renderable).release();
                }
            }

            // Getting the buffer information
            final IntBuffer buffer = IntBuffer.allocate(width * height);
            // reading the data from attached frame buffer and saving it to buffer
            GlHelper.bindFramebuffer(renderer.framebufferId, currentFrame);
            // Four RGBA bytes per pixel fill one int each; at 1080 by 1920 the buffer holds
            // 2,073,600 ints, and width times height must fit in an int.
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            // With no matching layers, currentFrame is still the source texture, so that texture
            // is the one read and deleted here.
            GlHelper.deleteTexture(currentFrame);

            // Now creating bitmap from the pixel data
            targetBitmaps[0] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // ARGB_8888 also stores four bytes per pixel, so the buffer fills the bitmap exactly.
            targetBitmaps[0].copyPixelsFromBuffer(buffer);

            // Restore the layers to the image size
            for (Object renderable : renderer.renderables) {
                // Filter layer specific changes
                if (renderable instanceof FilterLayer) {
                    ((FilterLayer) renderable).init(renderer.imageWidth, renderer.imageHeight);
                }
                // Simple Renderable specific changes
                else if (renderable instanceof SimpleGlLayer) {
                    ((SimpleGlLayer) renderable).init(renderer.imageWidth, renderer.imageHeight);
                }
                // Overlay Layer specific changes
                else if (renderable instanceof OverlayRenderable) {
                    ((OverlayRenderable) renderable).init(renderer.imageWidth, renderer.imageHeight);
                }
            }
        }
    }
}
