package app.gl2

import android.opengl.GLES20
import android.util.Log
import graphics.util.compileShader
import java.nio.FloatBuffer
import java.util.LinkedList

/**
 * A GL program that draws one input texture over a quad ("position", "inputTextureCoordinate",
 * "inputImageTexture"); the default shaders copy the input as it is. GL thread only.
 */
open class BaseFilter @JvmOverloads constructor(
    private val vertexShader: String = VERTEX_SHADER,
    private val fragmentShader: String = FRAGMENT_SHADER
) {
    @JvmField var program = 0
    @JvmField var initialized = false
    @JvmField var outputWidth = 0
    @JvmField var outputHeight = 0
    /** GL work (uniform setters) run by the next draw, after the program is in use. */
    @JvmField val pendingDrawTasks = LinkedList<Runnable>()
    private var positionLocation = 0
    private var textureCoordLocation = 0
    private var inputTextureLocation = 0

    /** Compiles and links the program and looks up its inputs. */
    open fun init() {
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, compileShader(GLES20.GL_VERTEX_SHADER, vertexShader))
        GLES20.glAttachShader(program, compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader))
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) Log.d("BaseFilter", "link failed: " + GLES20.glGetProgramInfoLog(program))
        positionLocation = GLES20.glGetAttribLocation(program, "position")
        textureCoordLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        inputTextureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture")
        initialized = true
    }

    /** Initializes the filter once (a group calls it on its members). */
    fun onInit() {
        if (!initialized) init()
    }

    open fun release() {}

    open fun onOutputSizeChanged(width: Int, height: Int) {
        outputWidth = width
        outputHeight = height
    }

    fun setOutputSize(width: Int, height: Int) = onOutputSizeChanged(width, height)

    fun runOnDraw(task: Runnable) {
        synchronized(pendingDrawTasks) { pendingDrawTasks.add(task) }
    }

    /** Binds extra inputs right before the quad is drawn. */
    open fun bindTextures() {}

    /** Draws [textureId] (-1: none) over the quad of [vertexBuffer] into the bound framebuffer. */
    open fun render(textureId: Int, vertexBuffer: FloatBuffer, textureBuffer: FloatBuffer) {
        GLES20.glUseProgram(program)
        synchronized(pendingDrawTasks) {
            while (pendingDrawTasks.isNotEmpty()) pendingDrawTasks.removeFirst().run()
        }
        if (!initialized) return
        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer)
        GLES20.glEnableVertexAttribArray(positionLocation)
        textureBuffer.position(0)
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer)
        GLES20.glEnableVertexAttribArray(textureCoordLocation)
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(inputTextureLocation, 0)
        }
        bindTextures()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(textureCoordLocation)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }

    companion object {
        const val VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}"
        const val FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}"
    }
}
