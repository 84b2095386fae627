package app.gl

import android.content.Context
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/** The GLSurfaceView the Fit renderer draws into. */
open class BaseGlView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {

    /** A see-through surface lets the views behind show where the frame is transparent. */
    fun setOpaque(opaque: Boolean) {
        holder.setFormat(if (opaque) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT)
    }

    /** Picks an OpenGL ES 2 config with [colorBits] per RGBA channel and a [depthBits] depth buffer. */
    inner class ConfigChooser(private val colorBits: Int, private val depthBits: Int) :
        GLSurfaceView.EGLConfigChooser {
        override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig {
            val attributes = intArrayOf(
                EGL10.EGL_RED_SIZE, colorBits, EGL10.EGL_GREEN_SIZE, colorBits,
                EGL10.EGL_BLUE_SIZE, colorBits, EGL10.EGL_ALPHA_SIZE, colorBits,
                EGL10.EGL_DEPTH_SIZE, depthBits, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
            )
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
                throw IllegalArgumentException("No EGL config for $colorBits-bit colour, $depthBits-bit depth")
            }
            return configs[0]!!
        }
    }

    private companion object {
        const val EGL_OPENGL_ES2_BIT = 4
    }
}
