/*
 * Immutable UI state for one sub-adjustment, with its current and default slider values and
 * whether the slider is center-split.
 */
package app.adjust2

import androidx.annotation.DrawableRes

data class SubAdjustUiModel(
    val id: Long,
    val name: String,
    @DrawableRes val icon: Int,
    val tag: String,
    val selected: Boolean,
    val applied: Boolean,
    val sliderValue: Int,
    val defaultValue: Int,
    val centerSplitSlider: Boolean,
)
