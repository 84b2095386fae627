package app.home

/**
 * Which home tab asked for a photo; the gallery opens with that tab's feature selected.
 */
enum class GalleryOrigin(val feature: String) {
    Editor("Base"),
    Enhance("enhance")
}
