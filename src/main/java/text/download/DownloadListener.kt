/*
 * Callbacks that each receive the download request they concern; progress comes as an Int, failure
 * with its exception.
 */
package text.download

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest

/**
 * Hears how one asset download goes.
 */
interface DownloadListener {
    fun onStart(request: DownloadRequest)
    fun onProgress(request: DownloadRequest, progress: Int)
    fun onSuccess(request: DownloadRequest)
    fun onError(request: DownloadRequest, exception: Exception)
}
