package ai.prinolix.photoeditor.text.ui.download.models

import android.os.Parcelable

import assets.AssetTypes

import kotlinx.parcelize.Parcelize

/**
 * A simple [Parcelable] data class that holds all the data
 * that are needed to make a download request.
 *
 * @property assetType Value that is one of the editor assets that can be downloaded.
 * @property downloadUrl Source URL of the asset to be downloaded.
 * @property localPath Path where the downloaded asset is stored.
 * @property metadata Extra data that are necessary to be bundled with this download request.
 *
 */
@Parcelize
data class DownloadRequest(

    val assetType: AssetTypes,
    val downloadUrl: String,
    val localPath: String,
    val metadata: DownloadMetadata?
) : Parcelable {

    /**
     * Determines whether the asset related to this [DownloadRequest]
     * has to be downloaded.
     *
     * @return True if the asset is a text asset and either has no metadata
     *         or its metadata marks it as downloadable, false otherwise.
     */
    fun isDownloadable(): Boolean {
        // Only text assets are ever downloadable. A text asset with no metadata counts as
        // downloadable. When metadata is present, its own isDownloadable() decides.
        return assetType == AssetTypes.Text && (metadata?.isDownloadable() ?: true)
    }
}
