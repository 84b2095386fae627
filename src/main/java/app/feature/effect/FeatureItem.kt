/*
 * Pairs an effect entry with its kind and its selected, applied and loading flags; createDefault
 * builds a pre-selected None entry for a type tag.
 */
package app.feature.effect

data class FeatureItem constructor(
    val type: EffectItemType,
    val effectElement: FeatureEffect,
    val isSelected: Boolean = false,
    val isApplied: Boolean = false,
    val isLoading: Boolean = false
) {

    companion object {

        fun createDefault(typeTag: String) = FeatureItem(
            EffectItemType.None,
            FeatureEffect.createDefault(
                typeTag, "None",
                "None"
            ),
            isSelected = true
        )
    }

}
