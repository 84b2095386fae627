package app.dravevel.task

import android.opengl.GLES20
import android.util.Log
import app.filter3.GlFilterData
import app.zoom.ViewTransform
import ai.prinolix.photoeditor.framework.api.services.toFloatBuffer
import extensions.executeAll
import graphics.util.aspectVertices
import graphics.util.compileShader
import graphics.util.orthographicMatrix
import image.geometry.Dimensions
import image.geometry.LimitsF
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A manager class to abstract and separate [ShaderInput]s from the domain [GlFilter].
 *
 * @param filterData the [GlFilterData] containing the shader inputs (uniforms and attributes).
 */
class GLInputManager(private val filterData: GlFilterData) {

    /**
     * Inputs are keyed by shader name. On duplicate names the later input wins.
     */
    val uniforms = (defaultShaderInputs() + filterData.inputs).associateBy { it.name }
    /**
     * This holds every GlBinding input, so attribute buffers are enabled each frame along with
     * textures.
     */
    val textureInputs =
        uniforms.values.filterIsInstance<GlBinding>()

    /**
     * This is a concurrent queue, so updateValue may add tasks from other threads while the render
     * thread drains it.
     */
    private val updateQueue = ConcurrentLinkedQueue<suspend () -> Unit>()

    private var programId: Int = -1
    var dirty = false
    var pendingUpdate = false

    /**
     * Attaches the shader handlers for creating user interactive handlers for
     * registering built-in gestures. The gesture handlers work best with default orthographic values.
     *
     * To create a handler simply specify the shader name and the gestures required.
     *
     * @param name the shader name of the uniform handling the specified gesture.
     * @param isZoomable enables pinch to zoom gestures for the specified handler.
     * @param isFlippable enables flip gestures for the specified handler.
     * @param isRotatable enables rotation gestures for the specified handler.
     * @param zoomLimits zoom range to be used by the handler.
     *
     * @return a [ViewTransform] for registering the specified gesture.
     */
    fun attachGesture(
        name: String,
        isZoomable: Boolean = true,
        isFlippable: Boolean = false,
        isRotatable: Boolean = true,
        zoomLimits: LimitsF = LimitsF(.1f, 4f),
    ): ViewTransform {
        // This throws unless name maps to an input whose current value is a MatrixValue. That
        // matrix is the base the gestures transform.
        val gestureBaseValue = (uniforms[name]?.value as? MatrixValue)?.value ?: run {
            throw Error("NON_ATTACHEABLE_GESTURE_HANDLE")
        }
        return ViewTransform(gestureBaseValue, isZoomable, isFlippable, isRotatable, zoomLimits) {
            // Each gesture change goes through updateValue, so it reaches GL only on the next
            // onBeforeRender.
            updateValue(name, it)
        }
    }

    /**
     * An internal life-cycle method that is invoked when the view rendering surface is ready for
     * setting up the shader uniform values and loading the program.
     *
     * Note* : Not meant to be called publicly.
     */
    internal suspend fun onAttached() {

        programId = filterData.run {

            // This stays 0 unless both shaders compile and the program links.
            var programId = 0

            val compileStatus = IntArray(1)
            val vertexShaderId = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader)
            if (vertexShaderId == 0) {
                Log.d("GLUtilsTAG", "Vertex Shader Failed")
            } else run {
                val fragmentShaderId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
                if (fragmentShaderId == 0) {
                    Log.d("GLUtilsTAG", "Fragment Shader Failed")
                } else {
                    GLES20.glCreateProgram().also {

                        // attach the vertex shader to the program.
                        GLES20.glAttachShader(it, vertexShaderId)

                        // attach the fragment shader to the program.
                        GLES20.glAttachShader(it, fragmentShaderId)

                        // create opengl program executables in the video card.
                        GLES20.glLinkProgram(it)
                        // GL_LINK_STATUS is GL_TRUE on success, so any value of zero or below
                        // means linking failed.
                        GLES20.glGetProgramiv(it, GLES20.GL_LINK_STATUS, compileStatus, 0)

                        if (compileStatus[0] <= 0) {
                            Log.d("GLUtilsTAG", "Linking Failed")
                        } else {
                            // The shaders are only flagged for deletion. The linked program keeps
                            // its executable code.
                            GLES20.glDeleteShader(vertexShaderId)
                            GLES20.glDeleteShader(fragmentShaderId)
                            programId = it
                        }
                    }
                }
            }
            return@run programId
        }

        // glUniform calls target the current program, so it must be bound before the initial
        // uploads below.
        GLES20.glUseProgram(programId)
        // Locations exist only after linking. They must be set before any task runs, because tasks
        // read location when invoked.
        uniforms.forEach { it.value.locate(programId) }

        // Initial values are uploaded directly, without going through the queue.
        uniforms.values.forEach { it.updateTask().invoke() }
    }

    /**
     * Executes the rendering operations that must be performed before the actual rendering phase
     * starts.
     *
     * This renderer life cycle method performs the update operation for shader uniforms based on
     * any interactions or animations that happen in between the frame rendering calls.
     *
     * Also, the method used to bind the textures
     * with the shader inputs [Uniform] and further setup if required changes to shader [Uniform]
     * values.
     *
     * Note* : Not meant to be called publicly.
     */
    internal suspend fun onBeforeRender() {

        // Bind the program as current on the active surface.
        GLES20.glUseProgram(programId)

        // Make any updates required, before the actual rendering cycle.
        updateQueue.executeAll()

        // Bind the relevant texture input uniforms.
        textureInputs.forEach { it.enable() }
    }

    /**
     * A helper method for performing the task of updating shader [Uniform] values through the
     * render lifecycle.
     *
     * @param name uniform name identifier.
     * @param value the updated type selector.
     */
    fun updateValue(name: String, value: GLTaskBuilder<*>) {
        // The value is stored at once on the calling thread, while the GL upload waits for the
        // render thread. Unknown names are ignored.
        uniforms[name]?.withValue(value)?.let {
            updateQueue.add(it)
            dirty = true
            pendingUpdate = true
        }
    }

    companion object {

        /**
         * Updates the required uniforms inside a [GLInputManager] instance for setting up the crop
         * rect for processing.
         *
         * @param glInputManager the [GLInputManager] to perform the said updates.
         * @param canvas the [Dimensions] of the target canvas.
         * @param image the [Dimensions] of source image.
         *
         */
        fun uploadCropBuffers(
            glInputManager: GLInputManager,
            image: Dimensions,
            canvas: Dimensions,
        ) {
            // 32 bytes hold 8 floats, four vertices of two components each, as
            // AttribBufferInput.enable reads them.
            val textureCoordinates =
                ByteBuffer.allocateDirect(4 * 8).toFloatBuffer()

            val vertices = aspectVertices(canvas, image, 1)

            val coordinates = orthographicMatrix(canvas, vertices)

            // Both updates are queued, so they take effect at the next onBeforeRender.
            glInputManager.updateValue("orthographicMatrix", MatrixValue(coordinates))
            // Rewinding to 0 after put makes GL read from the first vertex.
            textureCoordinates.put(vertices).position(0)
            glInputManager.updateValue("position", FloatBufferValue(textureCoordinates))
        }
    }
}
