/*
 * Writes an integer intensity, converted to a float, into the effect's intensity uniform; nothing
 * happens until the graph command has stored effectMetadata.
 */
package app.editor.command

import app.enhance.render.MaskFilterRenderOp
import app.dravevel.task.FloatValue
import dravevel.base.GlCommand

internal class SetIntensityCommand(
    private val capability: MaskFilterRenderOp,
    private val intensity: Int,
) : GlCommand(capability) {

    override suspend fun run() {
        // Set the intensity uniform.
        capability.effectMetadata?.apply {
            updateValue("intensity", FloatValue(intensity.toFloat()))
        }
    }
}
