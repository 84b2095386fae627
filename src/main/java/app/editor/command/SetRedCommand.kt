/*
 * Writes an integer red value, converted to a float, into the effect's red uniform; nothing
 * happens until the graph command has stored effectMetadata.
 */
package app.editor.command

import app.enhance.render.MaskFilterRenderOp
import app.dravevel.task.FloatValue
import dravevel.base.GlCommand

internal class SetRedCommand(
    private val capability: MaskFilterRenderOp,
    private val red: Int,
) : GlCommand(capability) {

    override suspend fun run() {
        // Set the red uniform.
        capability.effectMetadata?.apply {
            updateValue("red", FloatValue(red.toFloat()))
        }
    }
}
