package ai.prinolix.photoeditor.home.helpers.carousel

/**
 * Kind of media a carousel card shows; parcelled by name.
 */
enum class AssetType {
    MP4,
    IMAGE,
    GIF,
    NONE,
}
