package app.dravevel.task

/**
 * A data class for specifying range mapping parameters. The range has a set default input range and
 * value can be specific destination range.
 *
 * @param outMin min value to map to.
 * @param outMax max value to map to.
 * @param inMin min value to map from.
 * @param inMax max value to map from.
 */
data class RemapRange(
    val outMin: Number,
    val outMax: Number,
    val inMin: Number = 0f,
    val inMax: Number = 100f,
)

/**
 * Maps [value] linearly from inMin..inMax to outMin..outMax (not clamped).
 */
fun remap(value: Float, inMin: Float, inMax: Float, outMin: Float, outMax: Float): Float =
    outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin)
