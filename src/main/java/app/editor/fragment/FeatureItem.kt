package app.editor.fragment

import action.EffectItem

/**
 * Both fields default, so FeatureItem() is an empty, unselected item.
 */
data class FeatureItem(
    val effectElement: EffectItem? = null,
    val isSelected: Boolean = false
)
