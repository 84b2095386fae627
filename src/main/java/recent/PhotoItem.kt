package recent

/**
 * One recently used image of a custom source: its thumbnail ([imageUrl]) and full image
 * ([fullSize]), kept per source [type] and [featureId] in the recent database.
 */
data class PhotoItem(
    val id: String,
    val type: String,
    val featureId: String,
    val imageUrl: String,
    val fullSize: String,
    val isPremium: Boolean
)
