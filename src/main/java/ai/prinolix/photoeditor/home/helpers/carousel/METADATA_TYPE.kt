package ai.prinolix.photoeditor.home.helpers.carousel

/**
 * Media kind of a carousel card's content (meta "contentType"); parcelled by name.
 */
enum class METADATA_TYPE {
    MP4,
    IMAGE,
    GIF,
}
