package home.list

import features.FeatureGroup

data class HomeListItemFeature(
    override val id: Int,
    val itemType: FeatureType,
    val title: String,
    val features: List<FeatureGroup>
): ListItem{
    /**
     * The holder type follows itemType, so this item can render as any FeatureType.
     */
    override val holderFactory: FeatureType
        get() = itemType
}
