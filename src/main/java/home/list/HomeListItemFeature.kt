/*
 * A home list row that holds a titled list of feature groups; itemType picks its view holder.
 */
package home.list

import features.FeatureGroup

data class HomeListItemFeature(
    private val id: Int,
    val itemType: FeatureType,
    val title: String,
    val features: List<FeatureGroup>
): ListItem{
    override fun getHolderFactory(): FeatureType = itemType

    override fun getId(): Int = id
}
