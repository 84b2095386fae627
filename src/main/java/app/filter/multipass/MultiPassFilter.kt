/*
 * Chains several single-pass shader filters so that each draws into an offscreen texture and the
 * next pass reads that texture as its main input. Two full-size textures, plus two downsampled
 * ones when dual resolution is on, are shared by all passes. onOutputSizeChanged must run before
 * runModel, because it creates these textures and hands them to the passes in alternating order.
 * Lifecycle and state calls are passed on to every pass, and onDetach and onDestroy delete the
 * shared textures.
 */
package app.filter.multipass

import android.opengl.GLES20
import app.dravevel.task.GLInputManager
import graphics.util.createEmptyTexture
import image.geometry.Dimensions
import java.nio.FloatBuffer

class MultiPassFilter(
    inputs: ArrayList<GLInputManager>,
) : BaseImageFilter(dualResolution = true) {

    /**
     * Holds the two full-size textures that the passes take turns writing into. -1 means that no
     * texture is held.
     */
    private val fullSizeTextureIds = intArrayOf(-1, -1)
    /**
     * Holds the downsampled counterparts of the full-size pair. They are created only when
     * dualResolution is true.
     */
    private val scaledTextureIds = intArrayOf(-1, -1)

    @Suppress("UNCHECKED_CAST")
    private val filters: ArrayList<SinglePassFilter> = inputs.map {
        SinglePassFilter(it, dualResolution = true)
    } as ArrayList<SinglePassFilter>

    override fun isEnabled(enabled: Boolean): Boolean {
        return filters.any {
            it.isEnabled(enabled)
        }
    }

    override suspend fun onAttached(
        position: FloatBuffer,
        textureCoordinates: FloatBuffer
    ) {
        filters.onEach {
            it.onAttached(position, textureCoordinates)
        }
    }

    override suspend fun onSurfaceDimensionsChanged(
        dimensions: Dimensions,
    ) {
        super.onSurfaceDimensionsChanged(dimensions)
        filters.onEach {
            it.onSurfaceDimensionsChanged(dimensions)
        }
    }

    override suspend fun runModel(
        targetId: Int,
        inputTexturesByRefId: LinkedHashMap<UInt, Int>,
        downsampledFramebuffer: Boolean
    ): Int {

        if (filters.isEmpty()) {
            return -1
        }

        // Works on a copy so that the caller's map is not changed when key 0u is overwritten after
        // each pass.
        val texturesUsed = LinkedHashMap(inputTexturesByRefId)

        // Each pass reads the previous pass's output as its first input texture.
        filters.forEach { filter ->

            filter.drawPass(
                targetId,
                texturesUsed,
                downsampledFramebuffer,
            )
            // Feeds this pass's output to the next pass as key 0u. With three passes, pass 0
            // writes pair slot 0, pass 1 reads slot 0 and writes slot 1, and pass 2 reads slot 1
            // and writes slot 0.
            texturesUsed[0u] = if (dualResolution && downsampledFramebuffer) {
                filter.downsampledSize
            } else {
                filter.fullSize
            }
        }
        // Mirrors the last pass's textures so that callers reading fullSize or downsampledSize see
        // the final result.
        fullSize = filters.last().fullSize
        downsampledSize = filters.last().downsampledSize
        return if (dualResolution && downsampledFramebuffer) downsampledSize else fullSize
    }

    override suspend fun onDetach() {
        filters.onEach {
            it.onDetach()
        }
        GLES20.glDeleteTextures(
            fullSizeTextureIds.size + scaledTextureIds.size,
            fullSizeTextureIds + scaledTextureIds,
            0
        )
        fullSizeTextureIds[0] = -1
        fullSizeTextureIds[1] = -1
        scaledTextureIds[0] = -1
        scaledTextureIds[1] = -1
        // With propagateChange false, each pass sets dirty to true, which marks it for redraw
        // after reattaching.
        updateStates(true, false)
    }

    override suspend fun onOutputSizeChanged(dimensions: Dimensions) {
        surfaceDims = dimensions
        // Drops the previous textures before new ones are created at the new size.
        GLES20.glDeleteTextures(
            fullSizeTextureIds.size + scaledTextureIds.size,
            fullSizeTextureIds + scaledTextureIds,
            0
        )
        val width = dimensions.width
        val height = dimensions.height
        fullSizeTextureIds[0] = createEmptyTexture(width, height)
        fullSizeTextureIds[1] = createEmptyTexture(width, height)
        if (dualResolution) {
            // The factor is pushed to every pass so that its viewport in drawPass matches the size
            // of these textures.
            computeDownsampleFactor()
            filters.forEach {
                it.downsampleFactor = downsampleFactor
            }
            // Integer division truncates, so a width of 1081 with a factor of 2 gives a 540-pixel
            // texture.
            scaledTextureIds[0] = createEmptyTexture(
                width / downsampleFactor,
                height / downsampleFactor
            )
            scaledTextureIds[1] = createEmptyTexture(
                width / downsampleFactor,
                height / downsampleFactor
            )
        }
        // Passes alternate between the two texture pairs.
        filters.forEachIndexed { i, filter ->
            filter.fullSize = fullSizeTextureIds[i % 2]
            filter.downsampledSize = scaledTextureIds[i % 2]
            filter.onOutputSizeChanged(dimensions)
        }
    }

    override fun updateStates(
        inputStateValue: Boolean,
        propagateChange: Boolean
    ) {
        filters.forEach {
            it.updateStates(inputStateValue, propagateChange)
        }
    }

    override suspend fun onDestroy() {
        filters.onEach {
            it.onDestroy()
        }
        GLES20.glDeleteTextures(
            fullSizeTextureIds.size + scaledTextureIds.size,
            fullSizeTextureIds + scaledTextureIds,
            0
        )
        fullSizeTextureIds[0] = -1
        fullSizeTextureIds[1] = -1
        scaledTextureIds[0] = -1
        scaledTextureIds[1] = -1
    }

    companion object
}
