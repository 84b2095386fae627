package commands

import app.dravevel.task.remap
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import editor.render.ClothesState
import dravevel.base.GlCommand

/**
 * Command to apply clarity and denoising adjustments.
 *
 * @param capability The clothes state.
 * @param level The level of adjustment; above 50 adds clarity, otherwise denoising.
 */
class ClarityDenoiseCommand(
    private val capability: ClothesState,
    private val level: Int,
) : GlCommand(capability) {

    /**
     * Run the command to apply clarity and denoising adjustments.
     */
    override suspend fun run() = capability.run {
        // One level drives the details nodes of both the base chain and the clothes chain.
        applyClarity(opSlotU)
        applyClarity(opSlotZ)
    }

    /**
     * Apply clarity and denoising adjustments.
     *
     * @param task Optional GLInputManager to apply adjustments.
     */
    fun applyClarity(task: GLInputManager?) {
        // Only one of clarity and denoising is non-zero. Level 75 gives clarity 50. Level 50 falls
        // to the else branch and gives denoising 0.
        if (level > 50) {
            task?.updateValue("clarity", FloatValue(remap(level.toFloat(), 50f, 100f, 0f, 100f).toInt().toFloat()))
            task?.updateValue("denoising", FloatValue(0f))
        } else {
            // Distance below 50 maps to 0–100. Level 20 gives 30, which becomes denoising 60.
            // toInt drops any fraction.
            task?.updateValue("denoising", FloatValue(remap((50 - level).toFloat(), 0f, 50f, 0f, 100f).toInt().toFloat()))
            task?.updateValue("clarity", FloatValue(0f))
        }
    }
}
