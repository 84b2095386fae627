/*
 * Reports a download failure to the listener with the current request, wrapping the throwable in
 * an Exception.
 */
package text.download

class ErrorAction(
    private val downloader: TextAssetDownloader
) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        downloader.updateListener.onError(downloader.request, Exception(throwable))
    }
}
