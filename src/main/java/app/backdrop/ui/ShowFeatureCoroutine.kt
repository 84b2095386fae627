/*
 * Sets up the backdrop view model's state for the chosen feature tag: the draw/erase panel flag,
 * the toolbar slider switch, the slider range and starting value, and the elevation level posted
 * for the backdrop. Slider bounds and defaults come from the feature's slider metadata, and the
 * starting value comes from stored backdrop state where a branch reads it. After the branch, every
 * call publishes the tag and a fresh loader state, even for a tag that matches no branch.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.util.Log
import app.animation.LoaderState
import app.backdrop.command.ElevationLevel
import editor.drawerase.DrawEraseState
import editor.drawerase.copy
import taskbar.copy
import app.feature.effect.FeatureItem
import app.filter.metadata.SliderResourceMetadata
import app.framework.utils.Event
import app.slider.SliderModel

internal fun BackdropViewModel.showFeatureCoroutine(tag: String, viewModel: BackdropViewModel, feature: FeatureItem) {
    Log.d("BackdropViewModel", "showFeature(tag: $tag)")

    // Default elevation, used by every tag except fix and by shadow when no shadow state exists.
    val elevationLevel = ElevationLevel.BACKDROP
    val panelInfo = viewModel.panelInfo
    val toolbar = viewModel.mutableToolbar

    when (tag) {
        "backdrop" -> {
            // A null panel state is replaced by a new DrawEraseState built from false rather than
            // left null.
            panelInfo.value = panelInfo.value?.copy(enabled = false) ?: DrawEraseState(false)

            val backdrop = viewModel.mutableState.value?.backdrop
            // The slider is enabled only when a backdrop exists; a null toolbar value stays null,
            // because the copy runs only on a non-null value.
            toolbar.value = toolbar.value?.copy(sliderEnabled = backdrop != null)

            // Metadata of any other type makes this cast throw ClassCastException.
            val metadata = feature.effectElement.metadata as SliderResourceMetadata
            val sliderDefault = metadata.sliderDefaultValue
            val intensity = backdrop?.intensity?.toFloat()
            // The slider resumes at the stored intensity, so an intensity of 40 gives value 40f;
            // with no backdrop it starts at the metadata default.
            viewModel.mutableAdjustments.value = SliderModel(
                minValue = metadata.sliderMinValue,
                maxValue = metadata.sliderMaxValue,
                defaultValue = sliderDefault,
                value = intensity ?: sliderDefault
            )

            viewModel.postBackdropType(elevationLevel)
        }

        "stroke" -> {
            // Stroke keeps the slider disabled and always starts it at the default, without
            // reading any stored value.
            panelInfo.value = panelInfo.value?.copy(enabled = false) ?: DrawEraseState(false)
            toolbar.value = toolbar.value?.copy(sliderEnabled = false)

            val metadata = feature.effectElement.metadata as SliderResourceMetadata
            val sliderDefault = metadata.sliderDefaultValue
            viewModel.mutableAdjustments.value = SliderModel(
                minValue = metadata.sliderMinValue,
                maxValue = metadata.sliderMaxValue,
                defaultValue = sliderDefault,
                value = sliderDefault
            )

            viewModel.postBackdropType(elevationLevel)
        }

        "shadow" -> {
            panelInfo.value = panelInfo.value?.copy(enabled = false) ?: DrawEraseState(false)
            toolbar.value = toolbar.value?.copy(sliderEnabled = false)

            val metadata = feature.effectElement.metadata as SliderResourceMetadata
            val sliderDefault = metadata.sliderDefaultValue
            viewModel.mutableAdjustments.value = SliderModel(
                minValue = metadata.sliderMinValue,
                maxValue = metadata.sliderMaxValue,
                defaultValue = sliderDefault,
                value = sliderDefault
            )

            // Use the shadow elevation level if a shadow exists.
            if (viewModel.state.value?.shadowState != null) {
                viewModel.postBackdropType(ElevationLevel.SHADOW)
            } else {
                viewModel.postBackdropType(elevationLevel)
            }
        }

        "fix" -> {
            // Fix is the only tag that enables the draw/erase panel. It builds no slider model, so
            // the previous adjustments stay in place.
            panelInfo.value = panelInfo.value?.copy(enabled = true) ?: DrawEraseState(true)
            toolbar.value = toolbar.value?.copy(sliderEnabled = false)

            // Surface is the same level that DrawEraseStateListener posts when a brush tool is
            // chosen.
            viewModel.postBackdropType(ElevationLevel.SURFACE)

            // Only fix, blur, opacity and custom call onTagSelected; backdrop, stroke and shadow
            // do not.
            viewModel.onTagSelected(tag)
        }

        "blur" -> {
            panelInfo.value = panelInfo.value?.copy(enabled = false) ?: DrawEraseState(false)
            toolbar.value = toolbar.value?.copy(sliderEnabled = true)

            val metadata = feature.effectElement.metadata as SliderResourceMetadata
            val sliderDefault = metadata.sliderDefaultValue
            // The slider starts at the stored blur converted to float, or at the default when the
            // state or the blur is null.
            val backgroundBlur = viewModel.mutableState.value?.blur?.toFloat()
            viewModel.mutableAdjustments.value = SliderModel(
                minValue = metadata.sliderMinValue,
                maxValue = metadata.sliderMaxValue,
                defaultValue = sliderDefault,
                value = backgroundBlur ?: sliderDefault
            )

            viewModel.postBackdropType(elevationLevel)
            viewModel.onTagSelected(tag)
        }

        "opacity" -> {
            panelInfo.value = panelInfo.value?.copy(enabled = false) ?: DrawEraseState(false)
            toolbar.value = toolbar.value?.copy(sliderEnabled = true)

            val metadata = feature.effectElement.metadata as SliderResourceMetadata
            val sliderDefault = metadata.sliderDefaultValue

            // The slider starts at the stored opacity, or at the metadata default when there is
            // none.
            val backdropOpacity = viewModel.mutableState.value?.opacity?.toFloat()
            viewModel.mutableAdjustments.value = SliderModel(
                minValue = metadata.sliderMinValue,
                maxValue = metadata.sliderMaxValue,
                defaultValue = sliderDefault,
                value = backdropOpacity ?: sliderDefault
            )

            viewModel.postBackdropType(elevationLevel)
            viewModel.onTagSelected(tag)
        }

        "custom" -> {
            panelInfo.value = panelInfo.value?.copy(enabled = false) ?: DrawEraseState(false)

            val customBackdrop = viewModel.mutableState.value?.custom
            // The slider is switched on only when a custom backdrop exists; otherwise the
            // toolbar's slider flag is left as it was.
            customBackdrop?.let {
                val sliderEnabled = toolbar.value?.copy(sliderEnabled = true)
                toolbar.value = sliderEnabled
            }

            val metadata = feature.effectElement.metadata as SliderResourceMetadata
            val sliderDefault = metadata.sliderDefaultValue
            val intensity = customBackdrop?.intensity?.toFloat()
            viewModel.mutableAdjustments.value = SliderModel(
                minValue = metadata.sliderMinValue,
                maxValue = metadata.sliderMaxValue,
                defaultValue = sliderDefault,
                value = intensity ?: sliderDefault
            )

            viewModel.postBackdropType(elevationLevel)
            viewModel.onTagSelected(tag)
        }
    }

    // Runs for every tag after the when, including unknown tags, which change nothing else.
    viewModel.mutableTag.value = Event(tag)
    // A default LoaderState replaces whatever loader state was set before.
    viewModel.loaderState.value = Event(LoaderState())
}
