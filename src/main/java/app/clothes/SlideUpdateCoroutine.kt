/*
 * Applies a slider position to the selected clothes feature. It first emits a slider-update event
 * when the slider model matches the position. It then branches on the feature's content: each
 * known branch stores the value in printsSelection, runs the matching command on the clothes
 * state, and tracks the position. Any other content, or a null selection, does nothing more.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.util.Log
import app.framework.utils.Event
import commands.ClarityDenoiseCommand
import commands.ExposureCommand
import commands.ExposureWhitesCommand
import commands.OpacityCommand
import commands.SaturationCommand
import app.dravevel.task.remap

class SlideUpdateCoroutine(
    private val viewModel: ClothesViewModel,
    private val position: Int
) {
    suspend operator fun invoke() {
        viewModel.sliderModel.value?.let {
            // A match only emits sliderUpdate and does not stop the feature handling below.
            if (it.equalsAnyValue(position.toFloat())) {
                viewModel.sliderUpdate.value = Event(Unit)
            }
        }
        val selectedFeature = viewModel.selectedFeature.value
        if (selectedFeature?.content == "texture") {
            // If printsSelection or its texture entry is null, nothing is stored, executed or
            // tracked; the custom branch below behaves the same way.
            viewModel.printsSelection.value?.let { selection ->
                selection.texture?.let {
                    val item = selection.copy(
                        texture = it.copy(value = position)
                    )
                    viewModel.printsSelection.value = item
                    ExposureCommand(viewModel.clothesState(), position).execute()
                    Log.d("ClothesViewModel", "onSlide: prints slider")
                    viewModel.sliderTracker.track(position)
                }
            }
        } else if (selectedFeature?.content == "custom") {
            viewModel.printsSelection.value?.let { selection ->
                selection.custom?.let {
                    val item = selection.copy(
                        custom = it.copy(value = position)
                    )
                    viewModel.printsSelection.value = item
                    ExposureCommand(viewModel.clothesState(), position).execute()
                    viewModel.sliderTracker.track(position)
                }
            }
        } else if (selectedFeature?.content == "details") {
            // Unlike texture and custom, this branch still runs its command when printsSelection
            // is null, and it stores the null result of the copy.
            val item = viewModel.printsSelection.value?.copy(details = position)
            viewModel.printsSelection.value = item
            // The command receives the position after remap over -100..100 to 0..100 and
            // truncation by toInt, while details keeps the raw position.
            val denoiseValue = remap(position.toFloat(), -100f, 100f, 0f, 100f).toInt()
            ClarityDenoiseCommand(viewModel.clothesState(), denoiseValue).execute()
            viewModel.sliderTracker.track(position)
        } else if (selectedFeature?.content == "saturation") {
            val item = viewModel.printsSelection.value?.copy(saturation = position)
            viewModel.printsSelection.value = item
            // Saturation and opacity pass the raw position straight to their commands.
            SaturationCommand(viewModel.clothesState(), position).execute()
            viewModel.sliderTracker.track(position)
        } else if (selectedFeature?.content == "opacity") {
            val item = viewModel.printsSelection.value?.copy(opacity = position)
            viewModel.printsSelection.value = item
            OpacityCommand(viewModel.clothesState(), position).execute()
            viewModel.sliderTracker.track(position)
        } else if (selectedFeature?.content == "whites") {
            val item = viewModel.printsSelection.value?.copy(whites = position)
            viewModel.printsSelection.value = item
            // This uses the same remap as details: the stored whites value stays raw and the
            // command gets whitesValue.
            val whitesValue = remap(
                position.toFloat(),
                -100f,
                100f,
                0f,
                100f
            ).toInt()
            ExposureWhitesCommand(viewModel.clothesState(), whitesValue).execute()
            viewModel.sliderTracker.track(position)
        }
    }
}
