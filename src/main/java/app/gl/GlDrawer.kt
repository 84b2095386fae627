package app.gl

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.Matrix
import app.gl2.BaseFilter
import app.gl2.FloatUniformSetter
import app.support.readRawResourceText
import com.velvenia.pictroEdit.R
import filters.TransformFilter
import glutil.GlHelper

/**
 * The surface pass of the Fit renderer: draws the final texture onto the view, moved by the view's
 * [transform], over the repeated grid tile (res/raw/surface_frag, "scalex"/"scaley" = picture size).
 */
class GlDrawer(private val context: Context) :
    BaseFilter(TransformFilter.VERTEX, context.readRawResourceText(R.raw.surface_frag)) {
    @JvmField var transform = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
    @JvmField var widthHandle = -1
    @JvmField var heightHandle = -1
    private var transformHandle = -1
    private var gridHandle = -1
    private var gridTexture = -1

    override fun init() {
        super.init()
        widthHandle = GLES20.glGetUniformLocation(program, "scalex")
        heightHandle = GLES20.glGetUniformLocation(program, "scaley")
        transformHandle = GLES20.glGetUniformLocation(program, "transformMatrix")
        gridHandle = GLES20.glGetUniformLocation(program, "inputImageTexture2")
        val grid = BitmapFactory.decodeResource(context.resources, R.drawable.gridunit)
        gridTexture = GlHelper.loadTexture(grid, -1, GLES20.GL_REPEAT, true)
    }

    /** Sets the float uniform at [handle] to [value] on the next draw. */
    fun applyScale(value: Float, handle: Int) = runOnDraw(FloatUniformSetter(handle, value))

    override fun bindTextures() {
        GLES20.glUniformMatrix4fv(transformHandle, 1, false, transform, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gridTexture)
        GLES20.glUniform1i(gridHandle, 1)
    }
}
