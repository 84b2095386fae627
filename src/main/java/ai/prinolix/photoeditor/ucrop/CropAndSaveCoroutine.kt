/*
 * Writes a cropped bitmap into the editing session on the IO dispatcher and, only if that
 * succeeds, logs the save, re-enables the apply view, hides loading and leaves the screen on the
 * main thread.
 */
package ai.prinolix.photoeditor.ucrop

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.crop.updateImageBitmap
import app.framework.utils.popBackStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UCropFragment.cropAndSave(crop: Bitmap) {


    if (withContext(Dispatchers.IO) {
            updateImageBitmap(cropViewModel, crop)
        }) {
        analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature("saved", "Crop"))
        withContext(Dispatchers.Main) {
            applyImageView.isClickable = true

            showLoading(false, false)

            if (purchasePreferences.isSubscribed()) {
                this@cropAndSave.popBackStack()
            } else {

                // Non-subscribers leave only when liveState delivers an event whose content
                // getContentIfNotHandled still returns; then goBack runs.
                cropViewModel.liveState.observe(viewLifecycleOwner, Observer {
                    it?.getContentIfNotHandled()?.let {
                        goBack()
                    }
                })
            }
        }
    }
}
