/*
 * Draws either a placeholder or a renderable processor's output texture to the screen through one
 * single-pass surface filter, and can read back a full-size editing bitmap. Callers on other
 * threads queue suspend lambdas in taskQueue, and the GL thread runs them at the start of each
 * frame, so attaches and mode changes take effect on the next frame. onSurfaceCreated makes the
 * shared framebuffer and grid texture, and onSurfaceChanged stores the size and passes it to both
 * processors. onDrawFrame picks a processor by renderMode, draws its texture, then runs
 * dimensionTaskQueue with that texture id.
 */
package app.dravevel.placeholder

import ai.prinolix.photoeditor.framework.api.services.toFloatBuffer
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.Log
import app.filter.multipass.SinglePassFilter
import app.filter3.GlFilterData
import app.dravevel.task.defaultShaderInputs
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.TextureValue
import app.dravevel.task.Uniform
import app.inference.SuspendingProcessor
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import graphics.util.createTexture
import graphics.util.readFramebufferBitmap
import image.geometry.Dimensions
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import extensions.executeAll

class GLRenderer(private val context: Context) : GLSurfaceView.Renderer {
    companion object {
        val cubeCoords = floatArrayOf(
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
        )

        /**
         * The same quad as cubeCoords with y negated; it feeds cubeBuffer, which both processors
         * receive, while the screen pass uses the unflipped order.
         */
        val flippedCubeCoords = floatArrayOf(
            -1.0f, 1.0f,
            1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f
        )

        /**
         * Listed in the same vertex order as both position arrays, so the coordinate at each index
         * pairs with the vertex at that index.
         */
        val textureCoords = floatArrayOf(
            0f, 1f,
            1f, 1f,
            0f, 0f,
            1f, 0f
        )
    }

    private var renderable: SuspendingProcessor? = null
    private var placeHolder: SuspendingProcessor? = null

    private var frameCount = 0
    private var fps = 0.0
    /**
     * Stays -1 until onSurfaceCreated generates it; every onRender call and the read-back share
     * this one framebuffer object.
     */
    private var frameBuffer = -1

    private var dimensions: Dimensions = Dimensions(0, 0)
    /**
     * The size is 8 floats times 4 bytes, which is 32 bytes; position(0) rewinds after put so GL
     * reads from the first vertex.
     */
    private val cubeBuffer = ByteBuffer
        .allocateDirect(cubeCoords.size * 4).toFloatBuffer()
        .put(flippedCubeCoords).apply {
            position(0)
        }

    private val textureBuffer = ByteBuffer
        .allocateDirect(cubeCoords.size * 4).toFloatBuffer()
        .put(textureCoords).apply {
            position(0)
        }

    private val surfaceCubeBuffer = ByteBuffer
        .allocateDirect(cubeCoords.size * 4).toFloatBuffer()
        .put(cubeCoords).apply {
            position(0)
        }

    private var renderMode: RenderMode = RenderMode.PLACEHOLDER
    /**
     * A concurrent queue because callers add from other threads while the GL thread drains it in
     * onDrawFrame.
     */
    private val taskQueue = ConcurrentLinkedQueue<suspend () -> Unit>()
    private val dimensionTaskQueue = ConcurrentLinkedQueue<suspend (Int, Int) -> Unit>()
    val filterPipeline: GLInputManager
    private val pipelineRenderer: SinglePassFilter

    private var lastFpsTime = System.currentTimeMillis()

    init {
        // scalex and scaley start at 1 and are overwritten by each attach with the base width and
        // height.
        val uniforms = defaultShaderInputs().apply {
            add(Uniform("scalex", FloatValue(1f)))
            add(Uniform("scaley", FloatValue(1f)))
        }

        // The position is multiplied by mvpMatrix on the left and orthographicMatrix on the right;
        // the texture coordinate passes through unchanged.
        val vertexShader = """
            uniform mat4 mvpMatrix;
            uniform mat4 orthographicMatrix;
            
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = mvpMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """

        val fragmentShader = context.readRawResourceText(R.raw.surface_frag)

        val data = GlFilterData(vertexShader, fragmentShader, uniforms)

        filterPipeline = GLInputManager(data)
        pipelineRenderer = SinglePassFilter(filterPipeline, false)
    }

    fun attachPlaceholder(
        placeHolder: SuspendingProcessor,
        baseDimensions: Dimensions
    ) {
        // A previous placeholder is released and prepared before it is replaced; the new one gets
        // the shared buffers and the current surface size. For a 1080x1920 base, scalex becomes
        // 1080 and scaley 1920. renderMode is left as it is.
        taskQueue.add {
            this.placeHolder?.apply {
                release()
                prepare()
            }
            this.placeHolder = placeHolder
            placeHolder.apply {
                processBuffers(cubeBuffer, textureBuffer)
                processInput(dimensions)

                filterPipeline.updateValue(
                    "scalex",
                    FloatValue(baseDimensions.width.toFloat())
                )
                filterPipeline.updateValue(
                    "scaley",
                    FloatValue(baseDimensions.height.toFloat())
                )
            }
        }
    }

    fun attachRenderable(
        renderable: SuspendingProcessor,
        baseDimensions: Dimensions
    ) {
        taskQueue.add {
            this.renderable?.apply {
                release()
                prepare()
            }
            this.renderable = renderable
            renderable.apply {
                processBuffers(cubeBuffer, textureBuffer)
                processInput(dimensions)

                filterPipeline.updateValue(
                    "scalex",
                    FloatValue(baseDimensions.width.toFloat())
                )
                filterPipeline.updateValue(
                    "scaley",
                    FloatValue(baseDimensions.height.toFloat())
                )
            }
            // Only attachRenderable switches the mode; returning to the placeholder needs
            // setGLRenderMode.
            renderMode = RenderMode.RENDERABLE
        }
    }

    /**
     * Returns null when no renderable is attached, because the ref is never filled. Otherwise it
     * suspends until a later frame runs the queued read-back.
     */
    suspend fun getEditingResult(fullEditingDims: Dimensions): Bitmap? {
        Log.d(
            "GLRendererTAG",
            "getEditingResult(fullEditingDims: ${fullEditingDims})"
        )
        val filterImage = Ref.ObjectRef<Bitmap>()
        val channel = Channel<Boolean>()
        renderable?.let {
            // The read-back runs on the GL thread; wait until it has stored the bitmap.
            taskQueue.add {
                // The read-back renders at fullEditingDims between execute(false) and
                // execute(true), so the size of the returned bitmap can differ from the surface
                // size.
                it.execute(false)
                val textureId = it.onRender(frameBuffer)
                filterImage.element = readFramebufferBitmap(
                    textureId,
                    fullEditingDims.width, fullEditingDims.height,
                    frameBuffer
                )
                // The channel has no buffer, so send waits for the caller's receive. This ensures
                // the bitmap is stored before the caller reads the ref, while execute(true) still
                // runs afterward on the GL thread.
                channel.send(true)
                it.execute(true)
            }
            channel.receive()
        }
        return filterImage.element
    }

    fun setGLRenderMode(glRenderMode: RenderMode) {
        // Queued, so the change takes effect only after any attach tasks added before it.
        taskQueue.add {
            renderMode = glRenderMode
        }
    }

    override fun onDrawFrame(gl: GL10) {
        // runBlocking lets the suspending tasks and renders finish within this frame on the GL
        // thread.
        runBlocking {
            frameCount++
            val currentTime = System.currentTimeMillis()
            val elapsedTime: Long = currentTime - lastFpsTime

            if (elapsedTime >= 1000) {
                // Example: 45 frames over 1500 ms gives 45 / 1.5 = 30 fps.
                fps = frameCount / (elapsedTime * 0.001)
                frameCount = 0
                lastFpsTime = System.currentTimeMillis()
            }

            Log.d(
                "GLRendererTAG",
                "onDrawFrame: ${Thread.currentThread().name} FPS -> $fps "
            )

            // Drained before the processor is chosen, so an attach queued earlier draws in this
            // same frame.
            taskQueue.executeAll()

            // A missing processor yields -1, and that value is still passed to the draw pass.
            val textureId = when (renderMode) {
                RenderMode.RENDERABLE -> {
                    renderable?.let {
                        it.onRender(frameBuffer)
                    } ?: -1
                }
                RenderMode.PLACEHOLDER -> {
                    placeHolder?.let {
                        it.onRender(frameBuffer)
                    } ?: -1
                }
            }

            // The texture is bound as input 0 of pass 0.
            pipelineRenderer.drawPass(0, mapOf(0u to textureId), false)
            // Runs after the screen draw, receiving the same texture id and framebuffer.
            dimensionTaskQueue.executeAll(textureId, frameBuffer)
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        runBlocking {
            // Stored so that later attach tasks can pass the current size to new processors.
            dimensions = Dimensions(width, height)
            GLES20.glViewport(0, 0, width, height)

            pipelineRenderer.onSurfaceChanged(dimensions)
            renderable?.processInput(dimensions)
            placeHolder?.processInput(dimensions)
        }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        runBlocking {
            val frames = IntArray(1)
            GLES20.glGenFramebuffers(1, frames, 0)
            frameBuffer = frames[0]

            // The screen pass uses the unflipped cubeCoords order with the shared textureBuffer.
            pipelineRenderer.setVertexAttributes(surfaceCubeBuffer, textureBuffer)
            // This name appears in the per-frame FPS log.
            Thread.currentThread().name = "GLThread"

            val gridUnit = BitmapFactory.decodeResource(
                context.resources,
                R.drawable.gridunit
            )
            // GL_REPEAT wrapping lets the grid unit tile across the surface.
            val gridTextureId = createTexture(
                gridUnit, -1,
                GLES20.GL_REPEAT, true
            )

            // The grid is bound as the second image input on texture unit 1.
            filterPipeline.updateValue("inputImageTexture2", TextureValue(gridTextureId, 1))
        }
    }
}
