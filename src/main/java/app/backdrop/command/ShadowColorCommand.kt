/*
 * Parses a color string and sends its red, green and blue channels, each divided by 255, to the
 * shadow color, with alpha fixed at 1.
 */
package app.backdrop.command

import android.graphics.Color
import app.dravevel.task.VectorValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class ShadowColorCommand(
    private val capability: BackdropCapability,
    private val colorHex: String,
) : GlCommand(capability) {
    override suspend fun run() {
        val color = Color.parseColor(colorHex)
        // For example, "#FF8000" becomes 1.0, about 0.502, 0 and 1. An unparseable string makes
        // parseColor throw before the uniform is touched.
        capability.shadowNode?.updateValue(
            "shadowColor",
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
