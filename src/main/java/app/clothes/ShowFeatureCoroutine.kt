/*
 * Configures the clothes view model for the chosen feature, keyed by the effect element's tag.
 * Each branch sets the taskbar's slider flags, and the slider features build a SliderModel from
 * the element's SliderResourceMetadata and any saved value in printsSelection. The opacity,
 * whites, saturation and details branches also pass that value to the intensity controller, enable
 * the draw-erase state and refresh. After the branch, every key, unknown ones included, posts its
 * hint if one exists, emits the feature key and gives the toolbar a default LoaderState.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import app.animation.LoaderState
import app.feature.effect.FeatureItem
import app.filter.metadata.SliderResourceMetadata
import app.framework.utils.Event
import app.slider.SliderModel
import editor.drawerase.DrawEraseState

@Suppress("CyclomaticComplexMethod", "LongMethod", "MagicNumber")
internal suspend fun ClothesViewModel.showFeature(
    feature: FeatureItem
) {
    val key = feature.effectElement.tag
    val effectElement = feature.effectElement
    when (key) {
        "texture" -> {
            val printsSelection = printsSelection.value
            val selection = printsSelection?.texture

            // If taskbarState has no value, the copy is skipped and it stays null. The split
            // slider is offered only when a texture selection is saved.
            taskbarState.value = taskbarState.value?.copy(
                sliderEnabled = false,
                splitSliderEnabled = selection != null
            )
            // The cast throws ClassCastException if the element carries other metadata, and every
            // slider branch relies on the same cast.
            val metadata = effectElement.metadata as SliderResourceMetadata
            val default = metadata.sliderDefaultValue
            val position = selection?.value ?: default
            // The saved selection feeds the last SliderModel argument, while the third comes from
            // currentSliderValue. With neither set, both fall back to sliderDefaultValue.
            val pref = currentSliderValue ?: default

            sliderModel.value = SliderModel(
                metadata.sliderMinValue,
                metadata.sliderMaxValue,
                pref.toFloat(),
                position.toFloat()
            )
        }
        "custom" -> {
            val printsSelection = printsSelection.value
            val selection = printsSelection?.custom

            taskbarState.value = taskbarState.value?.copy(
                sliderEnabled = false,
                splitSliderEnabled = selection != null
            )

            val metadata = effectElement.metadata as SliderResourceMetadata
            // Unlike texture, the third argument here is always sliderDefaultValue.
            sliderModel.value = SliderModel(
                metadata.sliderMinValue,
                metadata.sliderMaxValue,
                metadata.sliderDefaultValue,
                selection?.value?.toFloat() ?: metadata.sliderDefaultValue
            )
        }
        "opacity" -> {
            taskbarState.value = taskbarState.value?.copy(
                sliderEnabled = true,
                splitSliderEnabled = false
            )
            val metadata = effectElement.metadata as SliderResourceMetadata
            // A saved opacity wins over the default. For example, with default 50 and a saved 80,
            // the slider and the intensity controller both get 80f.
            val value = printsSelection.value?.opacity?.toFloat()
                ?: metadata.sliderDefaultValue

            sliderModel.value = SliderModel(
                metadata.sliderMinValue,
                metadata.sliderMaxValue,
                metadata.sliderDefaultValue,
                value
            )
            intensityController.setIntensity(value)
            // If no draw-erase state exists yet, a new one is built instead of copied. Whites,
            // saturation and details repeat this fallback.
            __uiState.value = __uiState.value?.copy(enabled = true)
                ?: DrawEraseState(true, false, false, false)

            refresh()
        }

        "whites" -> {
            // Whites and details turn the split slider on and the main slider off, the reverse of
            // opacity and saturation.
            taskbarState.value = taskbarState.value?.copy(
                sliderEnabled = false,
                splitSliderEnabled = true
            )
            val metadata = effectElement.metadata as SliderResourceMetadata

            val value = printsSelection.value?.whites?.toFloat()
                ?: metadata.sliderDefaultValue

            sliderModel.value = SliderModel(
                metadata.sliderMinValue,
                metadata.sliderMaxValue,
                metadata.sliderDefaultValue,
                value
            )

            intensityController.setIntensity(value)
            __uiState.value = __uiState.value?.copy(enabled = true)
                ?: DrawEraseState(true, false, false, false)

            refresh()
        }

        "saturation" -> {
            taskbarState.value = taskbarState.value?.copy(
                sliderEnabled = true,
                splitSliderEnabled = false
            )
            val metadata = effectElement.metadata as SliderResourceMetadata
            val value = printsSelection.value?.saturation?.toFloat()
                ?: metadata.sliderDefaultValue

            sliderModel.value = SliderModel(
                metadata.sliderMinValue,
                metadata.sliderMaxValue,
                metadata.sliderDefaultValue,
                value
            )

            intensityController.setIntensity(value)
            __uiState.value = __uiState.value?.copy(enabled = true)
                ?: DrawEraseState(true, false, false, false)

            refresh()
        }

        "fix" -> {
            // Fix turns off both sliders and leaves the slider model and intensity unchanged.
            taskbarState.value = taskbarState.value?.copy(
                sliderEnabled = false,
                splitSliderEnabled = false
            )
            refresh()
        }

        "details" -> {
            taskbarState.value = taskbarState.value?.copy(
                sliderEnabled = false,
                splitSliderEnabled = true
            )
            val metadata = effectElement.metadata as SliderResourceMetadata
            val value = printsSelection.value?.details?.toFloat()
                ?: metadata.sliderDefaultValue

            sliderModel.value = SliderModel(
                metadata.sliderMinValue,
                metadata.sliderMaxValue,
                metadata.sliderDefaultValue,
                value
            )

            intensityController.setIntensity(value)
            __uiState.value = __uiState.value?.copy(enabled = true)
                ?: DrawEraseState(true, false, false, false)

            refresh()
        }
    }
    // The hint event fires only when the repository returns a hint for this key; featureKey is
    // emitted regardless.
    hintsRepository.getHintResource(key)?.let { hint ->
        featureIndexEvent.value = Event(hint)
    }
    featureKey.value = Event(key)
    // updateToolbar and __uiState set LiveData values directly, so this function must run on the
    // main thread.
    updateToolbar(LoaderState())
}
