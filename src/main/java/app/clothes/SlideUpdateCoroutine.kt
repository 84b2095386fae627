package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.util.Log
import app.framework.utils.Event
import commands.ClarityDenoiseCommand
import commands.ExposureCommand
import commands.ExposureWhitesCommand
import commands.OpacityCommand
import commands.SaturationCommand
import utils.Preconditions2

class SlideUpdateCoroutine(
    private val viewModel: ClothesViewModel,
    private val position: Int
) {
    /**
     * With no selected feature or unmatched content, only the slider-model check runs.
     */
    suspend operator fun invoke() {
        viewModel.sliderModel.value?.let {
            // sliderUpdate fires only when the position equals one of the slider model's values.
            if (it.equalsAnyValue(position.toFloat())) {
                viewModel.sliderUpdate.value = Event(Unit)
            }
        }
        val selectedFeature = viewModel.selectedFeature.value
        // Texture and custom both apply ExposureCommand but store the position in different
        // fields. Nothing is applied when selection or customItem is null.
        if (selectedFeature?.content == "texture") {
            viewModel.featureSelection.value?.let { selection ->
                selection.selection?.let {
                    val item = selection.copy(
                        selection = it.copy(value = position)
                    )
                    viewModel.featureSelection.value = item
                    ExposureCommand(viewModel.clothesState(), position).execute()
                    Log.d("ClothesViewModel", "onSlide: prints slider")
                    viewModel.sliderTracker.track(position)
                }
            }
        } else if (selectedFeature?.content == "custom") {
            viewModel.featureSelection.value?.let { selection ->
                selection.customItem?.let {
                    val item = selection.copy(
                        customItem = it.copy(position = position)
                    )
                    viewModel.featureSelection.value = item
                    ExposureCommand(viewModel.clothesState(), position).execute()
                    viewModel.sliderTracker.track(position)
                }
            }
        } else if (selectedFeature?.content == "details") {
            // A null featureSelection writes null back, yet the command below still runs.
            val item = viewModel.featureSelection.value?.copy(detailsValue = position)
            viewModel.featureSelection.value = item
            // The stored detailsValue keeps the raw -100..100 position. The denoise command gets
            // it remapped onto 0..100.
            val denoiseValue = Preconditions2.remap(position, -100f, 100f, 0f, 100f).toInt()
            ClarityDenoiseCommand(viewModel.clothesState(), denoiseValue).execute()
            viewModel.sliderTracker.track(position)
        } else if (selectedFeature?.content == "saturation") {
            val item = viewModel.featureSelection.value?.copy(saturationValue = position)
            viewModel.featureSelection.value = item
            SaturationCommand(viewModel.clothesState(), position).execute()
            viewModel.sliderTracker.track(position)
        } else if (selectedFeature?.content == "opacity") {
            val item = viewModel.featureSelection.value?.copy(opacityValue = position)
            viewModel.featureSelection.value = item
            OpacityCommand(viewModel.clothesState(), position).execute()
            viewModel.sliderTracker.track(position)
        } else if (selectedFeature?.content == "whites") {
            val item = viewModel.featureSelection.value?.copy(whitesValue = position)
            viewModel.featureSelection.value = item
            // As with details, whitesValue stores the raw position and the command gets it
            // remapped onto 0..100.
            val whitesValue = Preconditions2.remap(
                value = position,
                currentMin = -100f,
                currentMax = 100f,
                targetMin = 0f,
                targetMax = 100f
            ).toInt()
            ExposureWhitesCommand(viewModel.clothesState(), whitesValue).execute()
            // sliderTracker always receives the raw, unremapped position.
            viewModel.sliderTracker.track(position)
        }
    }
}
