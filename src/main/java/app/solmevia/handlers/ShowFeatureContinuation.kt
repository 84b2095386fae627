/*
 * Sets up the view-model state for one feature tag. Each known tag sets the draw/erase toolbar's
 * enabled flag and may turn on the slider flag of the display controller. Every tag except "fix"
 * also builds a SliderModel from the feature's slider metadata, seeding its value from saved
 * state. Each branch then calls showSurface and trackTag. For any tag, the method ends by
 * publishing the tag as a one-shot message Event and pushing a new LoaderState into sliderState.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import android.util.Log
import app.animation.LoaderState
import app.feature.effect.FeatureItem
import app.filter.metadata.SliderResourceMetadata
import app.framework.utils.Event
import app.slider.SliderModel
import editor.drawerase.DrawEraseState
import editor.drawerase.copy
import taskbar.copy

internal class ShowFeatureContinuation(
  val tag: String,
  val viewModel: SkyViewModel,
  val featureState: FeatureItem
) {

  suspend operator fun invoke() {
    Log.d("SkyViewModel", "showFeature(tag: $tag)")
    // Tags match exactly and are case-sensitive. A tag that matches no branch skips all of them
    // but still reaches the two Event updates at the end.
    when (tag) {
      "fix" -> {
        viewModel.run {

          // Only "fix" enables the toolbar; every other branch disables it. When no state exists
          // yet, a new DrawEraseState is created instead of leaving the value null.
          _toolbarState.value =
            _toolbarState.value?.copy(enabled = true) ?: DrawEraseState(enabled = true)

          // Calling copy on a null controller value gives null, so the slider flag changes only if
          // controller state already exists.
          vulkanDisplayController.value =
            vulkanDisplayController.value?.copy(sliderEnabled = false)

          viewModel.showSurface()
          viewModel.trackTag(tag)
        }
      }

      "sky" -> {
        viewModel.run {
          _toolbarState.value =
            _toolbarState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)

          // The slider is turned on only when saved sky state exists; otherwise sliderEnabled
          // keeps its previous value.
          val daltaDor = _toolbarState2.value?.sky
          if (daltaDor != null) {
            vulkanDisplayController.value =
              vulkanDisplayController.value?.copy(sliderEnabled = true)
          }

          // The cast throws if the feature's metadata is not SliderResourceMetadata, so every
          // slider tag needs slider metadata.
          val defaultFilterValue =
            (featureState.effectElement.metadata as SliderResourceMetadata).sliderDefaultValue
          // Min and max come from the metadata, and the value falls back to the default. For
          // example, a default of 50 with no saved sky state gives a slider at 50.
          _selectionState.value = SliderModel(
            min = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMinValue,
            max = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMaxValue,
            default = defaultFilterValue,
            value = daltaDor?.intensity ?: defaultFilterValue
          )
          viewModel.showSurface()
          viewModel.trackTag(tag)
        }
      }


      "tone" -> {
        viewModel.run {
          _toolbarState.value =
            _toolbarState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)
          val toneFeature = _toolbarState2.value?.tone
          // This follows the same rule as sky: the slider is turned on only when a tone entry is
          // saved.
          if (toneFeature != null) {
            vulkanDisplayController.value =
              vulkanDisplayController.value?.copy(sliderEnabled = true)
          }

          val defaultFilterValue =
            (featureState.effectElement.metadata as SliderResourceMetadata).sliderDefaultValue
          _selectionState.value = SliderModel(
            min = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMinValue,
            max = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMaxValue,
            default = defaultFilterValue,
            value = toneFeature?.intensity ?: defaultFilterValue
          )
          viewModel.showSurface()
          viewModel.trackTag(tag)
        }
      }

      "shift" -> {
        viewModel.run {

          _toolbarState.value =
            _toolbarState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)

          // Unlike sky and tone, the shift, horizon, details and opacity branches turn the slider
          // on without any condition.
          vulkanDisplayController.value =
            vulkanDisplayController.value?.copy(sliderEnabled = true)

          val defaultFilterValue =
            (featureState.effectElement.metadata as SliderResourceMetadata).sliderDefaultValue
          // Here the saved value is read straight from the shift field instead of from an
          // intensity property.
          _selectionState.value = SliderModel(
            min = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMinValue,
            max = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMaxValue,
            default = defaultFilterValue,
            value = _toolbarState2.value?.shift ?: defaultFilterValue
          )
          viewModel.showSurface()
          viewModel.trackTag(tag)
        }
      }

      "horizon" -> {
        viewModel.run {
          _toolbarState.value =
            _toolbarState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)

          vulkanDisplayController.value =
            vulkanDisplayController.value?.copy(sliderEnabled = true)

          val defaultFilterValue =
            (featureState.effectElement.metadata as SliderResourceMetadata).sliderDefaultValue
          _selectionState.value = SliderModel(
            min = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMinValue,
            max = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMaxValue,
            default = defaultFilterValue,
            value = _toolbarState2.value?.horizon ?: defaultFilterValue
          )
          viewModel.showSurface()
          viewModel.trackTag(tag)
        }
      }

      "details" -> {
        viewModel.run {
          _toolbarState.value =
            _toolbarState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)

          vulkanDisplayController.value =
            vulkanDisplayController.value?.copy(sliderEnabled = true)

          val defaultFilterValue =
            (featureState.effectElement.metadata as SliderResourceMetadata).sliderDefaultValue
          _selectionState.value = SliderModel(
            min = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMinValue,
            max = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMaxValue,
            default = defaultFilterValue,
            value = _toolbarState2.value?.details ?: defaultFilterValue
          )
          viewModel.showSurface()
          viewModel.trackTag(tag)
        }
      }


      "opacity" -> {
        viewModel.run {

          _toolbarState.value =
            _toolbarState.value?.copy(enabled = false) ?: DrawEraseState(enabled = false)

          vulkanDisplayController.value =
            vulkanDisplayController.value?.copy(sliderEnabled = true)

          val defaultFilterValue =
            (featureState.effectElement.metadata as SliderResourceMetadata).sliderDefaultValue
          _selectionState.value = SliderModel(
            min = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMinValue,
            max = (featureState.effectElement.metadata as SliderResourceMetadata).sliderMaxValue,
            default = defaultFilterValue,
            value = _toolbarState2.value?.opacity ?: defaultFilterValue
          )
          viewModel.showSurface()
          viewModel.trackTag(tag)
        }
      }
    }
    
    // These two updates run after the when for every tag, including unknown ones.
    viewModel._messageState.value = Event(tag)
    viewModel.sliderState.value = Event(LoaderState())
  }
}
