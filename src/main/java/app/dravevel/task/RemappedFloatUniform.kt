package app.dravevel.task

/**
 * A class representing the information for a remapped float shader uniform.
 *
 * @param name the shader name for the specified uniform.
 * @param value the value for the said uniform.
 * @param range the range used to remap the value.
 */
class RemappedFloatUniform(
    name: String,
    value: FloatValue,
    private val range: RemapRange,
) : Uniform(name, value.withListener(range)) {

    /**
     * Every replacement value is remapped from range's input span before it is stored, like the
     * constructor value.
     */
    override fun withValue(value: GLTaskBuilder<*>): (suspend () -> Unit)? =
        super.withValue(value.withListener(range))
}
