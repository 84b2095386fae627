/*
 * Picks a downloader for a request by its asset type, passing the application context along.
 */
package app.download

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest
import android.content.Context
import assets.AssetTypes
import text.download.DownloadListener
import text.download.TextAssetDownloader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DownloadTaskFactory2 @Inject constructor(
    @ApplicationContext
    private val context: Context
) : DownloadTaskFactory {

    override fun createDownloadTask(request: DownloadRequest, listener: DownloadListener) =
        when (request.assetType) {
            AssetTypes.Text -> TextAssetDownloader(context, request, listener)
        }
}
