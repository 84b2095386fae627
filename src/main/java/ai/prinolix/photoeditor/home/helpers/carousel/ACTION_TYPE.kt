package ai.prinolix.photoeditor.home.helpers.carousel

/**
 * How a carousel card's content opens (meta "type": activity, popup, single); parcelled by name.
 */
enum class ACTION_TYPE {
    ACTIVITY,
    POPUP,
    SINGLE,
}
