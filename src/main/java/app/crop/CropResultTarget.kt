/*
 * A Glide listener for the reloaded crop result. When the bitmap is ready it runs cropAndSave on
 * it. When loading fails it shows a retry toast.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import ai.prinolix.photoeditor.ucrop.cropAndSave
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.framework.utils.showToast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.launch

class CropResultTarget(
    private val fragment: UCropFragment
) : RequestListener<Bitmap> {

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

        Log.d(
            "UCropFragment",
            "onResourceReady: crop done and bitmap ready > " + resource.height
        )

        // cropAndSave is a suspend call, so it needs a coroutine. Launching it in the lifecycle
        // scope cancels it if the fragment is destroyed.
        fragment.lifecycleScope.launch {
            fragment.cropAndSave(resource)
        }
        // Returning false lets Glide continue its normal delivery of the bitmap to the target.
        return false
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        fragment.context?.applicationContext?.showToast(
            "please retry again."
        )
        return false
    }
}
