package ai.prinolix.photoeditor.text.ui.download.models

import android.os.Parcelable

/**
 * Interface that marks whether an asset [DownloadRequest] is downloadable or not.
 *
 */
interface DownloadMetadata : Parcelable {

    /**
     * Determines whether the asset [DownloadRequest] related with this
     * [DownloadMetadata] is downloadable or not.
     *
     * @return True if the asset related with this [DownloadMetadata] needs to
     *         be downloaded, false otherwise.
     */
    fun isDownloadable(): Boolean
}
