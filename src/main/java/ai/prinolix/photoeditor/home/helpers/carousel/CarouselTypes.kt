package ai.prinolix.photoeditor.home.helpers.carousel

/** The kind of media a carousel card shows; MP4 cards play through the video layout. */
enum class AssetType { MP4, IMAGE, GIF, NONE }

/** What tapping a carousel card does. */
enum class CarouselItemEnum { OPEN_FEATURE, OPEN_TUTORIAL, OPEN_IAP, DISPLAY_CONTENT }

/** How a card's metadata action is presented. */
enum class ACTION_TYPE { ACTIVITY, POPUP, SINGLE }

/** The kind of media a card's metadata points at. */
enum class METADATA_TYPE { MP4, IMAGE, GIF }
