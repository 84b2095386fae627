/*
 * Turns loaded and total byte counts into a whole percentage and reports it with the request.
 */
package text.download

class ProgressAction(
    private val downloader: TextAssetDownloader
) : (Long, Long, Long) -> Unit {
    override operator fun invoke(id: Long, loaded: Long, total: Long) {
        // For example, 512 loaded of 2048 total gives 0.25 × 100, so 25.
        val percent = ((loaded.toDouble() / total.toFloat()) * 100).toInt()
        downloader.updateListener.onProgress(downloader.request, percent)
    }
}
