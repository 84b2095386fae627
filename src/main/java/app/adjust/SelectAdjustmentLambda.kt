/*
 * Switches the selected adjustment category when an unselected one is tapped. Every option is
 * rebuilt: the option whose items are currently shown keeps them with none selected, the tapped
 * one becomes selected and its items become the new feature list, and the rest are deselected.
 * Both sliders are then switched off, with a default taskbar state when none exists.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.adjust2.AdjustUiModel
import app.adjust2.SubAdjustUiModel
import app.framework.utils.Event
import taskbar.TaskbarState
import taskbar.copy

class SelectAdjustmentLambda(private val fragment: AdjustFragment) : (AdjustUiModel) -> Unit {
    override fun invoke(option: AdjustUiModel) {
        val viewModel = fragment.viewModel
        if (!option.selected) {
            var list: List<SubAdjustUiModel> = listOf()
            viewModel.mutableFeatures.value.let { features ->
                viewModel.mutableOptions.value?.map { adjustment ->
                    when {
                        // This branch is tested before the id match, so if the tapped option's
                        // items are the ones shown, it is not selected and the feature list is set
                        // empty.
                        features != null &&
                                adjustment.list.any { feature -> features.any { it.id == feature.id } } -> {
                            // Reset the unselected feature.
                            adjustment.copy(
                                selected = false,
                                list = features.map { it.copy(selected = false) }
                            )
                        }
                        adjustment.id == option.id -> {
                            list = adjustment.list
                            adjustment.copy(selected = true)
                        }
                        else -> adjustment.copy(selected = false)
                    }
                }?.let { adjustment ->
                    viewModel.mutableOptions.value = adjustment
                    viewModel.mutableFeatures.value = list
                    viewModel.mutableText.value = Event("")
                    viewModel.mutableState.postValue(
                        viewModel.mutableState.value?.copy(
                            sliderEnabled = false,
                            splitSliderEnabled = false
                        ) ?: TaskbarState(
                            compareEnabled = false,
                            compareAvailable = true,
                            sliderEnabled = false,
                            splitSliderEnabled = false
                        )
                    )
                }
            }
        }
    }
}
