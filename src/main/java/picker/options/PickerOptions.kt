package picker.options

/**
 * Size and dimension limits default to null, so none is set. mimeType 2 keeps images only, 3
 * videos only; durations are in seconds.
 */
class PickerOptions(
    val mimeType: Int = 2,
    val recentsAlbumName: String = "Recents",
    val limit: Int = 50,
    val maxSizeBytes: Long? = null,
    val maxWidth: Int? = null,
    val maxHeight: Int? = null,
    val minDuration: Long? = null,
    val maxDuration: Long? = null,
)
