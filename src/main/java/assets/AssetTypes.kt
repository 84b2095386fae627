package assets

/**
 * Kinds of downloadable assets.
 */
enum class AssetTypes {
    Text
}
