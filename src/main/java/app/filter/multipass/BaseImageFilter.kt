/*
 * Base for image filters that allocate their render targets lazily. The first onSurfaceChanged
 * creates a full-size texture. With dualResolution it also creates a second texture, shrunk by a
 * factor computed from the surface size. getTargetSize then picks between the two.
 */
package app.filter.multipass

import androidx.annotation.Keep
import app.inference.ModelRunner
import graphics.util.ResolutionMapper
import graphics.util.createEmptyTexture
import image.geometry.Dimensions
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * BaseImageFilter is base class for all rendering image filters.
 *
 * @property dualResolution to indicate access to low resolution framebuffer.
 */
@Keep
abstract class BaseImageFilter(
    val dualResolution: Boolean
) : ModelRunner {

    var ready = false
    var fullSize = -1
    var downsampledSize = -1
    var surfaceDims = Dimensions(0, 0)
    var downsampleFactor = 1

    override suspend fun onSurfaceChanged(dims: Dimensions) {
        surfaceDims = dims
        // -1 means the target is not yet created, so targets are made only once and later size
        // changes keep the first ones.
        if (fullSize == -1) {
            fullSize = createEmptyTexture(dims.width, dims.height)
            if (dualResolution) {
                computeDownsampleFactor()
                downsampledSize = createEmptyTexture(
                    dims.width / downsampleFactor,
                    dims.height / downsampleFactor
                )
            }
        }
    }

    override suspend fun onSurfaceDimensionsChanged(dims: Dimensions) = Unit

    fun computeDownsampleFactor() {
        val maxDimension: Float = ResolutionMapper.resolutionFor(4000).toFloat()
        val maxDimension2 =
            max(surfaceDims.width, surfaceDims.height).toFloat()
        val downsampleCoeffcient: Float = maxDimension / maxDimension2
        // For example, if resolutionFor(4000) gave 2000 and the surface's longest side is 4000,
        // the coefficient is 0.5 and the factor is 4 / 0.5 = 8. A coefficient of 4 or more clamps
        // the factor to 1.
        downsampleFactor = max(1.0f, 4 / downsampleCoeffcient).roundToInt()
    }

    final override fun getTargetSize(downsampled: Boolean): Int = if (dualResolution && downsampled) {
        downsampledSize
    } else {
        fullSize
    }

    companion object
}
