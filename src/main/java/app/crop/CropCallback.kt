package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import image.callback.ImageLoadCallback
import ji.e_2
import th.l_2

class CropCallback(
    private val fragment: UCropFragment
) : ImageLoadCallback {

    @SuppressLint("CheckResult")
    override fun onSuccess(resultUri: Uri) {

        // The saved crop is reloaded from resultUri as a Bitmap. CropResultTarget receives either
        // the bitmap or the failure.
        val request = com.bumptech.glide.b_2
            .f(fragment.requireContext())
            .h()
            .B(resultUri)
            .d(l_2.b)
            .n(true)
            .A(CropResultTarget(fragment))

        // Starts the load; the bitmap is delivered through CropResultTarget
        val futureTarget = e_2<Bitmap>()
        request.z(futureTarget, futureTarget, request, ni.e_2.b)
    }

    override fun onError(t: Throwable) {

        Log.d(
            "UCropFragment",
            "cropAndSaveImageAndGoUp onCropFailure: " + t.message
        )

        // A failed crop only turns the loading indicator off. Nothing is retried here.
        fragment.showLoading(false, false)
    }
}
