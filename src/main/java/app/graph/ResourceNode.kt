package app.graph

import android.graphics.Color
import android.graphics.PorterDuff
import android.opengl.GLES20
import app.bitmap.source.ImageSource
import app.brush.BrushConfigs
import app.brush.BrushPainter
import app.zoom.ZoomController
import graphics.util.createClampedTexture
import graphics.util.deleteTextures
import image.geometry.Dimensions
import render.RenderState
import java.nio.FloatBuffer

class ResourceNode(
    var resource: ImageSource,
    tag : String,
) : GraphNode(tag) {

    var dirty : Boolean = false

    /**
     * Holds NULL_RESOURCE until draw or a pending update creates a texture.
     */
    private var textureId = NULL_RESOURCE

    private var pendingUpdate: (suspend () -> Unit)? = null

    override suspend fun onRender(state: Int): Int {
        // Deferred uploads run inside onRender rather than in updateResource or the brush
        // callback; each clears itself afterwards.
        pendingUpdate?.invoke()
        // Cleared after any pending upload, so isDirty reports false until the next brush result
        // or replacement.
        dirty = false
        return textureId
    }

    /**
     * [ResourceNode] is marked dirty when brush stroke
     * changes are applied or the resource is replaced.
     * */
    override fun isEnabled(change : Boolean): Boolean {
        return dirty
    }

    override suspend fun onDestroy() {
        val tID = textureId
        deleteTextures(tID)
    }

    override suspend fun onDetach() {
        val tID = textureId
        deleteTextures(tID)
        // Reset and marked dirty, so the node reports dirty after a stop.
        textureId = NULL_RESOURCE
        dirty = true
    }

    override suspend fun onAttached(vertices: FloatBuffer, texCoords: FloatBuffer) {
        val bitmap = resource.decodeBitmap()
        textureId = createClampedTexture(bitmap, textureId)
    }

    override fun updateStates(dirty: Boolean, enable: Boolean) {
        this.dirty = dirty
    }

    /**
     * Replace the attached resource; its texture is rebuilt on the next render.
     * */
    fun updateResource(resource: ImageSource) {
        this.resource = resource
        dirty = true
        // Only the latest update is kept; a later call replaces one that has not run yet.
        pendingUpdate = {
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)

            val bitmap = resource.decodeBitmap()
            textureId = createClampedTexture(bitmap, NULL_RESOURCE)
            pendingUpdate = null
        }
    }

    companion object {
        private const val NULL_RESOURCE = -1

        fun ResourceNode.createBrush(
            zoomController: ZoomController,
            dimensions: Dimensions,
            renderState: RenderState? = null,

            drawConfig: BrushConfigs = BrushConfigs(Color.WHITE, PorterDuff.Mode.ADD),
            eraseConfig: BrushConfigs = BrushConfigs(Color.parseColor("#00000000"), PorterDuff.Mode.SRC)
        ): BrushPainter {
            // Only ImageSource.Image can back a brush; any other source throws
            // IllegalStateException.
            val inputResource = checkNotNull(resource as? ImageSource.Image) {
                "Brush can only be attached to Image Resource"
            }

            val bitmap = inputResource.decodeBitmap()
            // Each brush result is uploaded on the next render, replacing any pending resource
            // update.
            return BrushPainter(
                bitmap,
                dimensions,
                zoomController,
                renderState,
                drawConfig,
                eraseConfig,
                onGenerateResult = {
                    dirty = true
                    pendingUpdate = {
                        textureId = createClampedTexture(it, textureId)
                        pendingUpdate = null
                    }
                }
            )
        }
    }
}
