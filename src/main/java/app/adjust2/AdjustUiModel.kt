/*
 * Immutable UI state for one adjustment, with a drawable icon, selection flags and its
 * sub-adjustments.
 */
package app.adjust2

import androidx.annotation.DrawableRes

data class AdjustUiModel(
    val id: Long,
    val name: String,
    @DrawableRes val icon: Int,
    val tag: String,
    val selected: Boolean,
    val applied: Boolean,
    val list: List<SubAdjustUiModel>,
)
