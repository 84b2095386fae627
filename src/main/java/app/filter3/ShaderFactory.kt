package app.filter3

import android.content.Context
import app.dravevel.task.FloatValue
import app.dravevel.task.MatrixValue
import app.dravevel.task.RemapRange
import app.dravevel.task.RemappedFloatUniform
import app.dravevel.task.ShaderInput
import app.dravevel.task.Uniform
import app.support.readRawResource
import com.velvenia.pictroEdit.R

/** Shader set-ups the render-graph commands share. */
object ShaderFactory {

    private const val VERTEX = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            varying vec2 textureCoordinate;
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """

    private const val COPY = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            void main()
            {
                 gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
            }
            """

    /** No inputs beyond the ones every filter has. */
    fun defaultInputs(): MutableList<ShaderInput> = mutableListOf()

    /** Copies its input through the gesture matrix "mvpMatrix" (move, zoom, turn a layer). */
    fun rootFilter() = GlFilterData(
        """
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
            """,
        COPY,
        mutableListOf<ShaderInput>(Uniform("mvpMatrix", MatrixValue(identity())))
    )

    /** Scales a layer by "opacity", given 0 to 100. */
    fun overlayFilter(context: Context) = GlFilterData(
        VERTEX,
        context.readRawResource(R.raw.overlay_opacity_frag),
        mutableListOf<ShaderInput>(
            RemappedFloatUniform("opacity", FloatValue(100f), RemapRange(0f, 1f))
        )
    )

    private fun identity() = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }
}
