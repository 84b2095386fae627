/*
 * Tells the listener that the request's download has started.
 */
package text.download

class StartAction(
    private val downloader: TextAssetDownloader
) : () -> Unit {
    override operator fun invoke() {
        downloader.updateListener.onStart(downloader.request)
    }
}
