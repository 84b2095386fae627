/*
 * Maps a bundled asset, given by folder and file name, to a file path under directory, and creates
 * the missing folders of that path when built. loadBitmap and needsDownload both look first at the
 * app's bundled assets and fall back to the file at filePath, so a bundled copy always wins over a
 * downloaded one.
 */
package app.download2

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import java.io.InputStream

class LocalAsset(private val assets: AssetManager, val assetPath: String, val assetFileName: String, directory: String?) {

    val filePath: String

    init {
        // Joins directory, assetPath and name, splits on the separator, drops the name and folds
        // the folders back together, creating each level. E.g. "/data/files", "img/icons", "a.png"
        // gives the pieces "", data, files, img, icons, built up from "/" to
        // "/data/files/img/icons".
        var path = StringBuilder().append(directory)
                .append(File.separator).append(assetPath).append(File.separator).append(assetFileName).split(File.separator).dropLast(1).fold(if (directory?.startsWith(File.separator) == true) File.separator else "") { two, item ->
                    StringBuilder(two).append(if (two.isNotEmpty() && !two.endsWith(File.separator)) File.separator else "").append(item).toString()
                            .also {
                                val created = try {
                                    // Empty and existing paths count as done; the second
                                    // isDirectory accepts a folder that mkdir could not create
                                    // because it appeared meanwhile.
                                    File(it).let { it.path.isEmpty() || it.isDirectory || it.mkdir() || it.isDirectory }
                                } catch (e: IOException) {
                                    false
                                }
                                if (!created) throw IOException("error creating directory")
                            }
                }

        // Appends only the final segment of the name, giving "/data/files/img/icons/a.png" in the
        // example above.
        path = StringBuilder(path).append(File.separator).append(assetFileName).split(File.separator).last()
                .let {
                    StringBuilder(path).append(File.separator).append(it).toString()
                }

        filePath = path
    }

    fun loadBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inPreferredConfig = config

        // assets.list returns the names inside assetPath, so this asks whether the file is
        // bundled.
        return if (assets.list(assetPath)?.contains(assetFileName) == true) {
            var inputStream: InputStream? = null

            try {
                inputStream = assets.open(assetPath + File.separator + assetFileName)

                BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
            } catch (e: IOException) {
                e.printStackTrace()

                null
            } finally {
                inputStream?.close()
            }
        } else {
            try {
                // Yields null when the file is missing or cannot be decoded.
                BitmapFactory.decodeFile(filePath, bitmapOptions)
            } catch (e: Exception) {
                e.printStackTrace()

                null
            }
        }
    }

    @Throws(IOException::class)
    fun needsDownload() : Boolean {
        // if file exists in assets, prevent download no matter what
        return if (assets.list(assetPath)?.contains(assetFileName) == true) {
            false
        } else {
            // Download is needed only when the file is neither bundled nor already present on
            // disk.
            !File(filePath).exists()
        }
    }
}
