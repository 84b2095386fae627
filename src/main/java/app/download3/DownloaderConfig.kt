/*
 * Holds a download's url and an optional target directory.
 */
package app.download3

import java.io.File

data class DownloaderConfig(
    val url:String,
    val filePath:File?
){
    val fileName:String = "Fonts.zip"

    /**
     * fileName is not a constructor property, so equals ignores it. It is the same for every
     * instance, so equal configs still hash alike.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DownloaderConfig(url=$url, fileName=$fileName, filePath=$filePath)"
}
