package app.dravevel.task

/**
 * An abstract class containing the data for a shader input value identifiable by its [name] and
 * associated dynamic [location] and corresponding [value].
 *
 * @param name the shader name for the specified input.
 * @param currentValue the value for the said input.
 */
abstract class ShaderInput(
    val name: String,
    currentValue: GLTaskBuilder<*>,
) {

    /**
     * This is swapped by withValue. Queued tasks read whatever value is current when they run.
     */
    var value: GLTaskBuilder<*> = currentValue

    /**
     * This stays -1 until locate runs. GL ignores glUniform calls at location -1.
     */
    var location = -1

    /**
     * Updates the internal [value] of the current [ShaderInput] instance.
     *
     * @param value the updated [GLTaskBuilder] to assign.
     * @return the task that uploads the updated value.
     */
    open fun withValue(value: GLTaskBuilder<*>): (suspend () -> Unit)? {
        this.value = value
        // The returned task reads value and location when invoked, not now.
        return updateTask()
    }

    /** Creates a task that uploads the current [value] to the shader [location]. */
    fun updateTask(): suspend () -> Unit = { value.setState(location) }

    /** Finds the dynamic location of the specified value in the current GLES context.
     *
     * @param program the GL program handle.
     */
    abstract fun locate(program: Int)
}
