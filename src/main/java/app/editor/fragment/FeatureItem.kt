/*
 * List entry wrapping an effect; both fields have defaults.
 */
package app.editor.fragment

import action.EffectElementItem

data class FeatureItem(
    val effectElement: EffectElementItem? = null,
    val isSelected: Boolean = false
)
