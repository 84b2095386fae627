package ai.prinolix.photoeditor.home.helpers.carousel

/**
 * What tapping a carousel card does; parcelled by name.
 */
enum class CarouselItemEnum {
    OPEN_FEATURE,
    OPEN_TUTORIAL,
    OPEN_IAP,
    DISPLAY_CONTENT,
}
