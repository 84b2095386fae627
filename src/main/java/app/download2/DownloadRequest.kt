/*
 * Identifies one download; equality and hashing use only remotePath, ignoring data and localAsset.
 */
package app.download2

data class DownloadRequest<out T>(val data: T, val remotePath: String, val localAsset: LocalAsset) {

    override fun equals(other: Any?): Boolean = other is DownloadRequest<*> && other.remotePath == remotePath

    override fun hashCode(): Int = remotePath.hashCode()

    companion object

}
