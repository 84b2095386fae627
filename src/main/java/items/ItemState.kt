package items

/**
 * One image of the Google image search: its thumbnail ([imageUrl]) and full image ([realUrl]);
 * [isPremium] marks it as premium for an unpaid user.
 */
data class ItemState(
    val id: String,
    val imageUrl: String,
    val realUrl: String,
    val isPremium: Boolean
)
