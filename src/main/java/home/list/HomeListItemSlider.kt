/*
 * A home list row that holds slide items; itemType picks its view holder.
 */
package home.list

import app.feature.slider.SlideItem

data class HomeListItemSlider(
    private val id: Int,
    val itemType: FeatureType,
    val features:List<SlideItem>
) : ListItem {
    override fun getHolderFactory(): FeatureType = itemType

    override fun getId(): Int = id
}
