package text.download

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest

/**
 * Downloads the asset one request names.
 */
interface AssetDownloader {
    val request: DownloadRequest
    fun download()

    /** The request this downloader runs. */
    fun currentRequest(): DownloadRequest = request
}
