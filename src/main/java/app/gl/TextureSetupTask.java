/*
 * Builds the GPU resources the renderer and its layers draw with. The renderer's bitmap, when set,
 * becomes its source texture and fixes imageWidth and imageHeight, the size PixelReadbackTask
 * later restores layers to. Then, under the renderables lock, each FilterLayer, SimpleGlLayer and
 * OverlayRenderable gets textures sized to its own width and height, its shader pipeline, and its
 * initialized flag; other renderables are left alone. LensDistortionView posts this task when it
 * is attached to a window.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import glutil.GlHelper;
import app.gl.filter.FilterLayer;
import app.gl.filter.OverlayRenderable;
import app.gl.filter.SimpleGlLayer;
import app.gl2.FilterGroup;

public final class TextureSetupTask implements Runnable {
    public final FrameRenderer renderer;


    public TextureSetupTask(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {

        // Creating textures
        final Bitmap bitmap;
        // A null bitmap skips this block, leaving the previous source texture and image size in
        // place; a 1200 by 800 bitmap sets 1200 and 800.
        if ((bitmap = renderer.bitmap) != null) {
            // source texture setup code
            renderer.sourceTexture = GlHelper.loadTexture(bitmap);

            // updating the properties
            renderer.imageWidth = bitmap.getWidth();
            renderer.imageHeight = bitmap.getHeight();
            renderer.updateViewport();
        }

        // Same lock PixelReadbackTask holds, so setup and readback never touch the layer list at
        // the same time.
        synchronized (this.renderer.renderables) {
            // Creating the textures for the renderable
            for (Object renderable : renderer.renderables) {
                // filter layers texture setup
                if (renderable instanceof FilterLayer) {
                    // One slot is reused for every glGenTextures call; each id is copied to its
                    // field before the next call overwrites it.
                    int[] textureHandle = new int[1];
                    final FilterLayer tempFilter = (FilterLayer) renderable;
                    // Texture id for the frame buffer
                    GLES20.glGenTextures(1, textureHandle, 0);
                    // Bound first so the allocation that follows applies to this id.
                    GlHelper.bindTexture(textureHandle[0]);
                    GlHelper.allocateTexture(tempFilter.width, tempFilter.height);
                    tempFilter.frameTexture = textureHandle[0];

                    // Setting up source texture
                    GLES20.glGenTextures(1, textureHandle, 0);
                    GlHelper.bindTexture(textureHandle[0]);
                    GlHelper.allocateTexture(tempFilter.width, tempFilter.height);
                    tempFilter.sourceTexture = textureHandle[0];

                    // Setting up result texture
                    GLES20.glGenTextures(1, textureHandle, 0);
                    GlHelper.bindTexture(textureHandle[0]);
                    GlHelper.allocateTexture(tempFilter.width, tempFilter.height);
                    tempFilter.resultTexture = textureHandle[0];

                    // Uploading the layer's bitmap
                    tempFilter.bitmapTexture = GlHelper.loadTexture(tempFilter.bitmap);

                    // Setting up the pipeline
                    tempFilter.setupPipeline();
                    // Marked like init does, so release frees these textures and init adds none.
                    tempFilter.initialized = true;
                }
                // simple gl layer texture setup
                else if (renderable instanceof SimpleGlLayer) {
                    // Two textures here: framebufferId holds the output texture PixelReadbackTask
                    // reads, textureId the second.
                    int[] textureHandle = new int[1];
                    final SimpleGlLayer tempLayer = (SimpleGlLayer) renderable;

                    // Setting up frame buffer texture
                    GLES20.glGenTextures(1, textureHandle, 0);
                    GlHelper.bindTexture(textureHandle[0]);
                    GlHelper.allocateTexture(tempLayer.width, tempLayer.height);
                    tempLayer.framebufferId = textureHandle[0];

                    // Setting up the second texture
                    GLES20.glGenTextures(1, textureHandle, 0);
                    GlHelper.bindTexture(textureHandle[0]);
                    GlHelper.allocateTexture(tempLayer.width, tempLayer.height);
                    tempLayer.textureId = textureHandle[0];

                    // Shader pipeline
                    tempLayer.shader = new FilterGroup();
                    // Output size is set before init, using the layer's own dimensions.
                    tempLayer.shader.onOutputSizeChanged(tempLayer.width, tempLayer.height);
                    tempLayer.shader.init();
                    tempLayer.initialized = true;
                }
                // Overlay Layer's texture setup
                else if (renderable instanceof OverlayRenderable) {
                    // Overlays get a single texture; setupPipeline builds the rest.
                    int[] textureHandle = new int[1];
                    final OverlayRenderable tempLayer = (OverlayRenderable) renderable;

                    // Setting up frame buffer texture
                    GLES20.glGenTextures(1, textureHandle, 0);
                    GlHelper.bindTexture(textureHandle[0]);
                    GlHelper.allocateTexture(tempLayer.width, tempLayer.height);
                    tempLayer.texture = textureHandle[0];

                    // Shader pipeline
                    tempLayer.setupPipeline();
                    tempLayer.initialized = true;
                }
            }
        }
    }
}
