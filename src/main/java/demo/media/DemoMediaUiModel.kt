/*
 * Holds one demo media item's download state, media locations, asset, thumbnail and selection
 * flags.
 */
package demo.media

data class DemoMediaUiModel(
    val id: Long,
    // 1 = downloaded, 2 = downloading, 3 = downloadable
    val state: Int,
    val mediaUrl: String,
    val localMediaUri: String?,
    val localMediaDir: String,
    val asset: String,
    val thumbnail: String,
    val isSelected: Boolean,
    val selectionEnable: Boolean,
) {
    /**
     * Prints the state by name through DownloadStateUtils.stateName, so a value outside 1 to 3
     * shows as null.
     */
    override fun toString(): String =
        "DemoMediaUiModel(id=$id, state=${DownloadStateUtils.stateName(state)}, mediaUrl=$mediaUrl, " +
            "localMediaUri=$localMediaUri, localMediaDir=$localMediaDir, asset=$asset, thumbnail=$thumbnail, " +
            "isSelected=$isSelected, selectionEnable=$selectionEnable)"
}
