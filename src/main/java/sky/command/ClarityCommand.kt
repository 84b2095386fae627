package sky.command

import app.dravevel.task.remap
import app.dravevel.task.FloatValue
import dravevel.base.GlCommand
import sky.capability.SkyApi

/**
 * A command to adjust clarity. [level] represents adjust value from [0, 100].
 * When level is between 51 and 100, the clarity is adjusted.
 * When level is between 0 and 49, the de-noising is adjusted.
 * */
internal class ClarityCommand(
    private val capability: SkyApi,
    val level: Int,
) : GlCommand(capability) {

    override suspend fun run() {

        val clarity: Float
        val denoisingLevel: Float

        // Only one of the two values is ever non-zero. Level 75 gives clarity 50, level 25 gives
        // denoising 50, level 0 gives denoising 100, and level 50 gives both 0.
        when {
            level > 50 -> {
                clarity = remap(level.toFloat(), 50f, 100f, 0f, 100f)
                denoisingLevel = 0f
            }

            else -> {
                clarity = 0f
                denoisingLevel = remap(level.toFloat(), 0f, 50f, 100f, 0f)
            }
        }

        // Sending clarity value to filter.
        capability.detailsInput?.updateValue("clarity", FloatValue(clarity))
        capability.detailsInput?.updateValue("denoising", FloatValue(denoisingLevel))
    }
}
