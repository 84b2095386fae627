/*
 * Writes the given bitmap as a quality-100 JPEG into a folder under the app's external pictures
 * directory, and works out a second file path beside it. It then starts BitmapCropTask on the
 * thread pool with both file URIs and the view's maximum bitmap size. The second file is only
 * named here, not written. If either path step throws, its value becomes null; the task then isn't
 * started and a debug line is logged instead.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import ai.prinolix.photoeditor.ucrop.view.GestureCropImageView
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import com.velvenia.pictroEdit.R
import cropview.CropLoadCallback
import image.BitmapCropTask
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class InitialBitmapSaver(private val fragment: UCropFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val initialSaveFileUri = try {
            val directory = File(
                fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                fragment.getString(R.string.app_name_save)
            )

            // If mkdirs can't make the folder, opening the stream below throws and the catch turns
            // the path into null.
            if (!directory.exists()) {
                directory.mkdirs()
            }

            File(directory, ".bitmap_initial_edit.jpg").also { file ->
                val stream: OutputStream = FileOutputStream(file)
                // use closes the stream even when compress throws, and the File itself is what
                // also passes on as the result.
                stream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val bitmapFinal = fragment.requireContext()
        val finalSaveFileUri = try {
            val finalResultSaveFileName = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString()
            val directory = File(
                bitmapFinal.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                bitmapFinal.getString(R.string.app_name_save)
            )

            if (!directory.exists()) {
                directory.mkdirs()
            }

            File(directory, ".bitmap_final_edit.jpg")

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val initialResultUri = initialSaveFileUri?.let { Uri.fromFile(it) }
        val finalResultUri = finalSaveFileUri?.let { Uri.fromFile(it) }

        // Both URIs must exist, since the task is given the initial file to read and the final
        // file as its second URI.
        if (initialResultUri != null && finalResultUri != null) {
            try {
                val cropImageView: GestureCropImageView = fragment.gestureCropImageView
                val maxSize = cropImageView.maxBitmapSize
                // executeOnExecutor returns at once and the task runs on a pool thread, so this
                // method doesn't wait for it; the same maxSize fills both size arguments.
                BitmapCropTask(
                    cropImageView.context,
                    initialResultUri,
                    finalResultUri,
                    maxSize,
                    maxSize,
                    CropLoadCallback(cropImageView)
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } catch (e: Exception) {
                Log.d("UCropFragment", "setImageData: exception ${e.stackTrace}")
            }
        } else {
            Log.d("UCropFragment", "setImageData: uri not present")
        }
    }
}
