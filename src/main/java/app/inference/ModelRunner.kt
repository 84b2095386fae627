package app.inference

import image.geometry.Dimensions
import render.NodeLifecycle

/**
 * A GL filter run by a compute node of the render graph; each call is a suspending call.
 */
interface ModelRunner : NodeLifecycle {

    suspend fun runModel(targetId: Int, inputTexturesByRefId: LinkedHashMap<UInt, Int>, downsampledFramebuffer: Boolean): Int

    suspend fun onSurfaceDimensionsChanged(dims: Dimensions)

    fun getTargetSize(downsampled: Boolean): Int
}
