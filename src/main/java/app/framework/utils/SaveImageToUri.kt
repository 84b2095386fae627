package app.framework.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Writes the image at [path] as a JPEG to [uri] (a document the user picked) and returns [uri],
 * or null when the file can't be decoded or the document can't be opened.
 */
fun saveImageToUri(context: Context, uri: Uri, path: String): Uri? {
    val bitmap = BitmapFactory.decodeFile(path) ?: return null
    val stream = context.contentResolver.openOutputStream(uri) ?: return null
    compressToStream(bitmap, stream, Bitmap.CompressFormat.JPEG)
    return uri
}
