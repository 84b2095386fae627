/*
 * Selects a tapped sub-adjustment when it isn't already selected: only its entry in the feature
 * list stays selected, the slider is set to its stored value, either the plain or the split slider
 * is shown, and the toolbar state is enabled. Nothing happens while the feature list is null.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.adjust2.SubAdjustUiModel
import app.slider.SliderModel
import taskbar.TaskbarState
import taskbar.copy
import editor.drawerase.copy

class SelectItemLambda(private val fragment: AdjustFragment) : (SubAdjustUiModel) -> Unit {
    override fun invoke(option: SubAdjustUiModel) {
        val viewModel = fragment.viewModel
        if (!option.selected) {
            viewModel.mutableFeatures.value?.map { feature ->
                feature.copy(selected = feature.id == option.id)
            }?.let { list ->
                viewModel.mutableFeatures.value = (list)
                // The range is fixed at 0 to 100 and the stored value fills both value fields,
                // e.g. sliderValue 40 gives SliderModel(0, 100, 40, 40).
                viewModel.mutableSelection.postValue(
                    SliderModel(
                        0.0f,
                        100.0f,
                        option.sliderValue.toFloat(),
                        option.sliderValue.toFloat()
                    )
                )
                viewModel.mutableState.apply {
                    // Exactly one slider is on: centerSplitSlider true shows only the split
                    // slider, false only the plain one.
                    val splitSliderEnabled = option.centerSplitSlider
                    postValue(
                        value?.copy(
                            sliderEnabled = !splitSliderEnabled,
                            splitSliderEnabled = splitSliderEnabled
                        ) ?: TaskbarState(
                            compareEnabled = false,
                            compareAvailable = true,
                            sliderEnabled = !splitSliderEnabled,
                            splitSliderEnabled = splitSliderEnabled
                        )
                    )
                }
                // A picked adjustment can be limited to a brushed area, so the draw and erase
                // bar appears.
                viewModel.toolbarState.value = viewModel.toolbarState.value?.copy(enabled = true)
            }
        }
    }
}
