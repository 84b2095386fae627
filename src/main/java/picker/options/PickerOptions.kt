package picker.options

/**
 * Size and dimension limits default to null, so none is set.
 */
class PickerOptions(
    val mimeType: AssetMimeType = AssetMimeType.IMAGE,
    val recentsAlbumName: String = "Recents",
    val limit: Int = 50,
    val maxSizeBytes: Long? = null,
    val maxWidth: Int? = null,
    val maxHeight: Int? = null,
)
