/*
 * Applies a slider position to the selected adjustment: the selected feature takes the new value
 * and is marked applied when it differs from its default, its tag picks the filter type and that
 * filter is updated. A dirty flag, true when any feature is applied, then drives the selected
 * option's applied mark, the compare and toolbar states, and the view model's own isDirty
 * property.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import app.adjust2.ToolbarMenuState
import app.framework.utils.Event
import app.dravevel.commands.SetFilterValueCommand
import app.render.AdjustmentType
import taskbar.copy

suspend fun AdjustViewModel.onSlide(position: Int) {
    mutableSelection.value?.let { selection ->
        if (selection.equalsAnyValue(position.toFloat())) {
            mutableResult.postValue(Event(Unit))
        }
    }

    var isDirty = false

    mutableFeatures.postValue(mutableFeatures.value?.map { feature ->
        var adjustFeature = feature
        if (feature.selected) {
            // For example, with default 50, sliding to 70 gives applied true and sliding back to
            // 50 gives false.
            adjustFeature = feature.copy(
                applied = position != feature.defaultValue,
                sliderValue = position
            )
        }

        // Latches once true and checks every feature, so an earlier applied feature keeps the flag
        // set even when the selected one is back at its default.
        if (!isDirty) isDirty = adjustFeature.applied

        if (feature.selected) {
            val type = when (adjustFeature.tag) {
                "exposure" -> (AdjustmentType.EXPOSURE)
                "dehaze" -> (AdjustmentType.HAZE)
                "shadow" -> (AdjustmentType.SHADOW)
                "warmth" -> (AdjustmentType.WARMTH)
                "contrast" -> (AdjustmentType.CONTRAST)
                "saturation" -> (AdjustmentType.VIBRANCE)
                "hue" -> (AdjustmentType.HUE)
                "fade" -> (AdjustmentType.FADE)
                "tint" -> (AdjustmentType.TINT)
                "light" -> (AdjustmentType.LIGHT)
                "sepia" -> (AdjustmentType.SEPIA)
                "structure" -> (AdjustmentType.STRUCUTE)
                "highlights" -> (AdjustmentType.HIGHLIGHT)
                "brightness" -> (AdjustmentType.BRIGHTNESS)
                "vibrance" -> (AdjustmentType.VIBRANCE)
                "vignette" -> (AdjustmentType.VIGNETTE)
                "sharpening" -> (AdjustmentType.SHARPEN)
                else -> throw IllegalArgumentException("Illegal tag type for adjustment command tag:${adjustFeature.tag}")
            }

            //apply adjustment filter
            SetFilterValueCommand(featureManagerState, adjustFeature.sliderValue, type).execute()
        }

        return@map adjustFeature
    })

    //first check parent adjustment dirty status.
    mutableOptions.postValue(mutableOptions.value?.map { adjust ->
        when {
            adjust.selected -> adjust.copy(
                applied = isDirty
            )
            else -> adjust
        }
    })

    //then set compare & toolbar state.
    mutableState.postValue(
        mutableState.value?.copy(
            compareEnabled = isDirty,
            compareAvailable = true,
        )
    )

    // Saving is enabled exactly while something is applied; premium is not involved.
    mutableSettings.postValue(
        ToolbarMenuState(
            isDirty,
            false
        )
    )

    // The label is needed because the local isDirty shadows the property.
    this@onSlide.isDirty = isDirty
}
