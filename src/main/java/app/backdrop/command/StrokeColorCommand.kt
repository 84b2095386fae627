/*
 * Parses a color string and sends its red, green and blue channels, each divided by 255, to the
 * stroke color, with alpha fixed at 1.
 */
package app.backdrop.command

import android.graphics.Color
import app.dravevel.task.VectorValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class StrokeColorCommand(
    private val capability: BackdropCapability,
    private val colorHex: String,
) : GlCommand(capability) {
    override suspend fun run() {
        val color = Color.parseColor(colorHex)
        // For example, "#000000" gives 0, 0, 0 and 1, the starting stroke color. An unparseable
        // string makes parseColor throw first.
        capability.strokeNode?.updateValue(
            "strokeColor",
            VectorValue(
                floatArrayOf(
                    (Color.red(color) / 255f),
                    (Color.green(color) / 255f),
                    (Color.blue(color) / 255f),
                    1f
                ),
                3
            )
        )
    }
}
