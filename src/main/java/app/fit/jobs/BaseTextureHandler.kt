/*
 * Forwards each received bitmap to the fragment's renderer by posting a kind-0 DispatchRunnable2,
 * which swaps its source texture.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.graphics.Bitmap
import android.util.Log

class BaseTextureHandler(private val fragment: FitFragment) : (Bitmap) -> Unit {
    override fun invoke(baseTexture: Bitmap) {
        Log.d("FitFragment", "baseTexture")
        fragment.renderer.post(DispatchRunnable2(fragment, 0, baseTexture))
    }
}
