package app.download2

/**
 * Downloads are matched by remotePath alone; data and localAsset are not compared.
 */
data class DownloadRequest<out T>(val data: T, val remotePath: String, val localAsset: LocalAsset) {

    companion object

}
