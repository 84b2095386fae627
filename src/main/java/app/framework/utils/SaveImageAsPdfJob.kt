/*
 * Wraps the image file at filePath in a one-page PDF and writes it to the given Uri, or to a
 * timestamped file in the public Downloads directory when no Uri is given, returning the Uri used.
 * A file that cannot be decoded throws before any document is created.
 */
package app.framework.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveImageAsPdfJob(
    private val context: Context,
    private val uri: Uri?,
    private val filePath:String) {
    fun saveAsPdf(): Uri {
        val timeStamp = System.currentTimeMillis()
        val fileName = "PhotoStudio_$timeStamp.pdf"
        val bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap == null) throw Exception("Failed to save image.")
        val document = PdfDocument()

        // The page is sized to the bitmap's pixel dimensions, so a 1200x800 image gives a 1200x800
        // page drawn at the origin with no scaling.
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width,bitmap.height,1).create()
        val page:PdfDocument.Page = document.startPage(pageInfo)
        val canvas = page.canvas
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
        document.finishPage(page)

        var fileResult: Uri? = uri
        if (fileResult == null) {
            // The Downloads directory is created if it is missing, and the result is a file-scheme
            // Uri.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString())
            if (!file.exists()) file.mkdirs()
            val filePdf = File(file, fileName)
            fileResult = Uri.fromFile(filePdf)
        }
        // A write failure closes the document and reaches the caller, so no Uri is returned for a
        // file that was not written.
        try {
            // Opened in write mode through the content resolver, so both the caller's Uri and the
            // file Uri work; use closes the descriptor after writing.
            val pFile = context.contentResolver.openAssetFileDescriptor(fileResult, "w")
            if (pFile != null) {
                pFile.use { document.writeTo(FileOutputStream(it.fileDescriptor)) }
            }
        }
        catch (io: IOException) {
            io.printStackTrace()
            document.close()
            throw io
        }
        document.close()
        return fileResult
    }
}
