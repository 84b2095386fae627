package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import ai.prinolix.photoeditor.ucrop.cropAndSaveCoroutine
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.framework.utils.showToast
import ji.f_2
import ki.g_2
import th.r_2

class CropResultTarget(
    private val fragment: UCropFragment
) : f_2<Bitmap> {

    /**
     * The height is logged, then the bitmap is handed to cropAndSaveCoroutine through the
     * fragment's lifecycleScope.
     */
    override fun h(resource: Bitmap, target: g_2<Bitmap>) {

        Log.d(
            "UCropFragment",
            "onResourceReady: crop done and bitmap ready > " + resource.height
        )

        fragment.lifecycleScope.i {
            cropAndSaveCoroutine(fragment, resource)
        }
    }

    /**
     * A failure only shows a toast, and the toast is skipped if the context is already gone.
     */
    override fun j(exception: r_2?) {
        fragment.context?.applicationContext?.showToast(
            "please retry again."
        )
    }
}
