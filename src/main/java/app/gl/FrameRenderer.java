package app.gl;

import glutil.GlHelper;

import ai.prinolix.photoeditor.framework.api.services.EventHelpers;
import ai.prinolix.photoeditor.opengl.gl.GLTouchView;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.gl.filter.FilterLayer;
import app.gl.filter.OverlayRenderable;
import app.gl.filter.SimpleGlLayer;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An OpenGL renderer that draws the source texture through the attached
 * layers and then onto the view.
 */
public final class FrameRenderer implements GLSurfaceView.Renderer {

    /**
     * One (s, t) pair per vertex, in the quad's order. t runs opposite to y, so texture row 0
     * lands at the top.
     */
    public static final float[] TEXTURE_COORDS =
            {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public final boolean drawEnabled = true;
    public final FloatBuffer texCoordBuffer;
    public final FloatBuffer vertexBuffer;
    public final GlDrawer glRenderer;
    /**
     * Guarded by its own monitor. It is filled from any thread by post() and drained on the GL
     * thread.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public final LensDistortionView view;
    /**
     * Guarded by its own monitor. Only FilterLayer, SimpleGlLayer and OverlayRenderable entries
     * are drawn.
     */
    public final ArrayList<Object> renderables = new ArrayList<>();
    public int viewWidth;
    public int viewHeight;
    public int sourceTexture = -1;
    public int imageHeight = 0;
    public int imageWidth = 0;
    public int framebufferId = -1;
    public Bitmap bitmap = null;
    /** The thread that holds the GL context; null until the surface is first created. */
    public volatile Thread glThread = null;

    public FrameRenderer(GLTouchView view) {
        viewWidth = 0;
        viewHeight = 0;
        if (view == null) throw new IllegalArgumentException("textureView should not be null!");
        this.view = view;
        this.glRenderer = new GlDrawer(view.getContext().getApplicationContext());
        view.setOpaque(false);
        // 32 bytes hold 8 floats, which is four 2D vertices.
        this.vertexBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.texCoordBuffer = EventHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.texCoordBuffer.put(TEXTURE_COORDS).position(0);
        view.setEGLContextClientVersion(2);
        view.setEGLConfigChooser(view.new ConfigChooser(8, 16));
        view.setLensDistortionRenderer(this);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public final void post(Runnable r) {
        synchronized (pendingTasks) {
            pendingTasks.add(r);
        }
    }

    /**
     * Should be called in gl thread.
     * Updates the vertex buffer to fit the image within the viewport
     * to display it in <b>centerFit</b> mode.
     */
    public final void updateViewport(){
        // Skipped until an image size is set, which also avoids dividing by zero.
        if(imageHeight == 0 || imageWidth == 0) return;
        // Example: a 1000x500 view and a 500x500 image give scale 2 and targets 1.0 and 2.0, so
        // the quad's x spans ±0.5 and its y spans ±1.
        final float scale =
                Math.max((float)viewWidth/imageWidth, (float)viewHeight/imageHeight);
        //rounding the scaled image dimension.
        final float imageTargetWidth = Math.round(imageWidth * scale) / ((float)viewWidth);
        final float imageTargetHeight = Math.round(imageHeight * scale) / ((float)viewHeight);
        final float[] normalVertices = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        final float[] vertexBufferMatrix =
                {normalVertices[0] / imageTargetHeight, normalVertices[1] / imageTargetWidth,
                        normalVertices[2] / imageTargetHeight, normalVertices[3] / imageTargetWidth,
                        normalVertices[4] / imageTargetHeight, normalVertices[5] / imageTargetWidth,
                        normalVertices[6] / imageTargetHeight, normalVertices[7] / imageTargetWidth};
        // clear() resets the position before all eight values are overwritten.
        vertexBuffer.clear();
        vertexBuffer.put(vertexBufferMatrix).position(0);
        glRenderer.applyScale((float) imageWidth, glRenderer.widthHandle);
        glRenderer.applyScale((float) imageHeight, glRenderer.heightHandle);
    }

    /**
     * Releases all attached renderables and clears the list.
     */
    public final void releaseRenderables(){
        // onDrawFrame iterates under this same lock, so it never sees a half-released list.
        synchronized (renderables){
            for (Object o : renderables){
                // A renderable of none of the three types is cleared from the list without being
                // released.
                if (o instanceof FilterLayer){
                    ((FilterLayer) o).release();
                    continue;
                }
                if (o instanceof SimpleGlLayer){
                    ((SimpleGlLayer) o).release();
                    continue;
                }
                if(o instanceof OverlayRenderable) ((OverlayRenderable) o).release();
            }
            renderables.clear();
        }
    }

    /**
     * Process the given {@link Bitmap} with attached renderables on the gl thread
     * and wait for the resulting {@link Bitmap}.
     */
    public final Bitmap process(Bitmap inBitmap) {
        if(inBitmap == null) return null;
        // Without a GL thread holding a context the task below would never run: with no layers
        // the output is the input as it is; layers cannot be drawn, so there is no result.
        final Thread thread = glThread;
        if (thread == null || !thread.isAlive()) {
            synchronized (renderables) {
                return renderables.isEmpty() ? inBitmap : null;
            }
        }
        final int width = inBitmap.getWidth();
        final int height = inBitmap.getHeight();
        // This one-slot array lets the GL-thread task hand its result back.
        final Bitmap[] holder = new Bitmap[]{null};
        final PixelReadbackTask readbackTask = new PixelReadbackTask(this, inBitmap,
                width, height, holder);
        final Object lock = new Object();
        final RunAndNotifyTask glTask = new RunAndNotifyTask(readbackTask, lock);
        try {
            // Blocks the caller until the lock is notified. The task is queued while the lock is
            // held, so its notify cannot come before the wait. If interrupted, it returns null.
            synchronized (lock){
                view.queueEvent(glTask);
                lock.wait();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        view.requestRender();
        return holder[0];
    }

    /**
     * Run pending task queue on current thread.
     */
    public final void runPendingTasks() {
        // Tasks run while the lock is held, so post() from another thread waits until the queue
        // drains. A task may post another task, because the lock is reentrant and the loop runs
        // until the queue is empty.
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) pendingTasks.poll().run();
        }
    }

    /**
     * Called from gl thread to render the frames into surface.
     */
    @Override
    public final void onDrawFrame(GL10 glUnused) {
        // Pending tasks run first, so anything they change is seen by this frame.
        runPendingTasks();
        int nextInputTexture = sourceTexture;
        // -1 means there is no source yet, so the surface is only cleared to transparent and
        // nothing is drawn.
        if(nextInputTexture == -1){
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            return;
        }
        synchronized (renderables){
            if(drawEnabled){
                // Each layer reads the previous layer's output, so list order is chain order. With
                // no layers, the source texture is drawn directly.
                for (Object o : this.renderables) {
                    if(o instanceof FilterLayer){
                        FilterLayer layer = (FilterLayer) o;
                        layer.render(nextInputTexture, framebufferId);
                        nextInputTexture = layer.frameTexture;
                        continue;
                    }
                    if(o instanceof SimpleGlLayer){
                        SimpleGlLayer layer = (SimpleGlLayer) o;
                        int prevFbId = framebufferId;
                        GlHelper.attachTexture(prevFbId, layer.framebufferId);
                        GLES20.glViewport(0, 0, layer.width, layer.height);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                        layer.shader.renderPasses(nextInputTexture, layer.positionBuffer, layer.texCoordBuffer, prevFbId);
                        nextInputTexture = layer.framebufferId;
                        continue;
                    }
                    if(o instanceof OverlayRenderable){
                        OverlayRenderable layer = (OverlayRenderable) o;
                        int prevFbId = framebufferId;
                        GlHelper.attachTexture(prevFbId, layer.texture);
                        GLES20.glViewport(0, 0, layer.width, layer.height);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                        layer.shader.renderPasses(nextInputTexture, layer.positionBuffer, layer.texCoordBuffer, prevFbId);
                        nextInputTexture = layer.texture;
                        continue;
                    }
                }
            }
        }
        // Binding 0 targets the view's own surface, and the full-view viewport replaces the one
        // the layers set.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        glRenderer.render(nextInputTexture, vertexBuffer, texCoordBuffer);
    }

    /**
     * Called from gl thread on surface size change.
     */
    @Override
    public final void onSurfaceChanged(GL10 glUnused, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        updateViewport();
    }

    /**
     * Called from gl thread on surface creation.
     * @see GLSurfaceView.Renderer#onSurfaceCreated(GL10, EGLConfig)
     */
    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glThread = Thread.currentThread();
        int[] buffer = new int[1];
        // One framebuffer is shared by all layers and is recreated with every new surface.
        GLES20.glGenFramebuffers(1, buffer, 0);
        framebufferId = buffer[0];
        // The clear color is fully transparent, to match setOpaque(false).
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        glRenderer.init();
    }
}
