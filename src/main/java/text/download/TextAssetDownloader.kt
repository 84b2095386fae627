/*
 * Downloads one text asset request into its local directory through the app Downloader. It hands
 * the Downloader four callback objects, each holding this instance to reach the request and
 * listener. Start, progress and error are forwarded directly to the listener. Extraction and the
 * final success or error report happen in UnzipAction, which receives the File callback.
 */
package text.download

import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest
import android.content.Context
import app.download3.Downloader
import app.download3.DownloaderConfig
import java.io.File

class TextAssetDownloader(
    private val context: Context,
    override val request: DownloadRequest,
    val updateListener: DownloadListener
) : AssetDownloader {

    override fun download() {
        val startAction = StartAction(this)
        val progressAction = ProgressAction(this)
        val unzipAction = UnzipAction(this)
        val errorAction = ErrorAction(this)

        val downloadUrl = request.downloadUrl
        val localPath = request.localPath
        val saveDirectory = File(localPath)
        // Creates the save directory, including any missing parents, before the Downloader is
        // configured with it.
        if (!saveDirectory.exists()) {
            saveDirectory.mkdirs()
        }

        val config = DownloaderConfig(downloadUrl, saveDirectory)
        val downloader =
            Downloader(config, startAction, progressAction, unzipAction, errorAction)
        downloader.execute(context)
    }

    companion object
}
