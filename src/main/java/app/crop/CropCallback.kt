/*
 * Handles the result of the crop-and-save operation. On success it reloads the saved file from its
 * URI as a bitmap through Glide and hands that bitmap to CropResultTarget. On error it logs the
 * message and turns off the loading state.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import image.callback.ImageLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CropCallback(
    private val fragment: UCropFragment
) : ImageLoadCallback {

    @SuppressLint("CheckResult")
    override fun onSuccess(resultUri: Uri) {

        val request = Glide
            .with(fragment.requireContext())
            .asBitmap()
            .load(resultUri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .listener(CropResultTarget(fragment))

        // Starts the load; the bitmap is delivered through CropResultTarget
        request.submit()
    }

    override fun onError(t: Throwable) {

        Log.d(
            "UCropFragment",
            "cropAndSaveImageAndGoUp onCropFailure: " + t.message
        )

        fragment.showLoading(false, false)
    }
}
