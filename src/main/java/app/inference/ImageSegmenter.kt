/*
 * Suspending contract for setup, teardown and processing of either paired float buffers or given
 * dimensions.
 */
package app.inference

import image.geometry.Dimensions
import java.nio.FloatBuffer

/**
 * Every method here suspends.
 */
interface ImageSegmenter {
    suspend fun prepare()

    suspend fun release()

    suspend fun processBuffers(input: FloatBuffer, output: FloatBuffer)

    suspend fun processInput(dimensions: Dimensions)
}
