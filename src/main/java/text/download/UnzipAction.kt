/*
 * Extracts Fonts.zip from the request's local path into that same directory. After a full
 * extraction it deletes the archive and reports success; otherwise it reports an error to the
 * listener. Every entry's destination is checked against the target directory before anything is
 * written for it.
 */
package text.download

import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class UnzipAction(
    private val downloader: TextAssetDownloader
) : (File) -> Unit {

    override operator fun invoke(file: File) {
        val destinationPath = downloader.request.localPath
        val fileName = "Fonts.zip"
        val filePath = "$destinationPath${File.separator}${fileName}"

        fun unpackZip(path: String): Boolean {
            val chunk = 1024
            try {
                val fileInputStream = FileInputStream(path)
                val zipInputStream = ZipInputStream(BufferedInputStream(fileInputStream))

                var zipEntry: ZipEntry? = null
                var read: Int

                val buffer = ByteArray(chunk)

                // Reads entries in archive order; nextEntry returns null once the archive is
                // exhausted.
                while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                    val entryName = zipEntry!!.name

                    if (zipEntry!!.isDirectory) {
                        // Directory entries only create their folders and write no data.
                        val fmd = resolveEntry(destinationPath, entryName)
                        fmd.mkdirs()
                        continue
                    }

                    val fileOutputStream =
                        FileOutputStream(resolveEntry(destinationPath, entryName))

                    // Copies the current entry in 1024-byte chunks until read returns -1 at the
                    // entry's end.
                    while (zipInputStream.read(buffer).also { read = it } != -1) {
                        fileOutputStream.write(buffer, 0, read)
                    }

                    fileOutputStream.close()
                    zipInputStream.closeEntry()
                }

                zipInputStream.close()

            } catch (e: IOException) {
                Log.d("TextAssetDownloader", "unpackZip error : $e")
                e.printStackTrace()
                // Any IOException stops extraction and reports failure, including a path rejected
                // by resolveEntry. Files written before the error stay on disk.
                return false
            }

            return true
        }

        val unzipped = unpackZip(filePath)
        if (unzipped) {
            val deleteAction = File(filePath)
            // The archive is deleted only after extraction succeeds. A failed delete is only
            // logged, and the result still counts as success.
            if (deleteAction.exists() && !deleteAction.delete()) {
                Log.e("TextAssetDownloader", "Unable to delete: $filePath")
            }
        } else {
            Log.e("TextAssetDownloader", "Unable to unzip: $filePath")
        }

        when {
            unzipped -> downloader.updateListener.onSuccess(downloader.request)
            else -> downloader.updateListener.onError(
                downloader.request,
                Exception("Unable to unzip: ${downloader.request.localPath}/$fileName")
            )
        }
    }

    /**
     * Compares canonical paths to reject entries that leave the destination. With destination
     * /data/x, entry fonts/a.ttf resolves to /data/x/fonts/a.ttf and passes. Entry ../y.ttf
     * resolves to /data/y.ttf and throws IOException.
     */
    private fun resolveEntry(destinationPath: String, entryName: String): File {
        val basePath = File(destinationPath + File.separator).canonicalPath
        val target = File(destinationPath + File.separator + entryName)
        val targetPath = target.canonicalPath
        // The trailing separator stops a sibling such as /data/xy from passing a prefix check
        // against /data/x.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        if (targetPath != basePath && !targetPath.startsWith(prefix)) {
            throw IOException("Zip entry outside target directory: $entryName")
        }
        return target
    }
}
