/*
 * Lifecycle events for one download request, each carrying that request; Progress adds a progress
 * value and Error adds the thrown exception.
 */
package ai.prinolix.photoeditor.text.ui.download

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest

/**
 * Each subclass overrides request in its constructor, so the request takes part in that data
 * class's equals, hashCode and copy.
 */
sealed class DownloadEvent(open val request: DownloadRequest) {
    data class Started(override val request: DownloadRequest) : DownloadEvent(request)
    data class Progress(override val request: DownloadRequest, val progress: Int) : DownloadEvent(request)
    data class Success(override val request: DownloadRequest) : DownloadEvent(request)
    data class Error(override val request: DownloadRequest, val exception: Exception) : DownloadEvent(request)
}
