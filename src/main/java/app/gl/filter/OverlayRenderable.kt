package app.gl.filter

import ai.prinolix.photoeditor.framework.api.services.toFloatBuffer
import android.opengl.GLES20
import app.gl.geometry.TextureCoords
import app.gl.geometry.VertexCoords
import app.gl2.FilterGroup
import glutil.GlHelper
import java.nio.ByteBuffer
import java.nio.FloatBuffer

/**
 * A layer drawn by a [FilterGroup] into its own [texture] of [width] x [height]; it owns the
 * texture and the group between init and release. GL thread only.
 */
class OverlayRenderable {
    @JvmField var shader: FilterGroup? = null
    @JvmField val positionBuffer: FloatBuffer = buffer(VertexCoords.VERTICES)
    @JvmField val texCoordBuffer: FloatBuffer = buffer(TextureCoords.DEFAULT_COORDS)
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var texture = 0
    @JvmField var initialized = false

    /** Builds the filter group at the layer's size. */
    fun setupPipeline() {
        shader = FilterGroup().apply {
            setOutputSize(width, height)
            init()
        }
    }

    fun init(width: Int, height: Int) {
        if (initialized) return
        this.width = width
        this.height = height
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        GlHelper.bindTexture(ids[0])
        GlHelper.allocateTexture(width, height)
        texture = ids[0]
        setupPipeline()
        initialized = true
    }

    fun release() {
        if (!initialized) return
        if (texture != 0) GlHelper.deleteTexture(texture)
        texture = 0
        shader?.release()
        initialized = false
    }

    private fun buffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).toFloatBuffer().put(values).apply { position(0) }
}
