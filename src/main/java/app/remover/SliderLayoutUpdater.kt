/*
 * Applies the slider value as an integer offset on the render view. It then sizes the preview
 * image as a square whose side is the brush painter's opacity, or 20 when there is no painter.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import commands2.OffsetCommand

class SliderLayoutUpdater(
    private val fragment: RemoverFragment,
    private val sliderValue: Float
) {

    suspend fun run() {
        // apply the new slider value
        OffsetCommand(fragment.viewModel.renderView, sliderValue.toInt()).execute()

        with(fragment.viewModel.renderView) {
            val radius = brushPainter?.opacity ?: 20f
            val layoutParams = fragment.binding?.previewImage?.layoutParams?.apply {
                // The float is truncated, so an opacity of 35.7 gives a 35 by 35 preview.
                width = radius.toInt()
                height = radius.toInt()
            }
            fragment.binding?.previewImage?.layoutParams = layoutParams
        }
    }

}
