/*
 * Saves the filtered bitmap unless the applied effect is premium. In that case only premiumEvent
 * fires and the session is left untouched.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterViewModel
import android.graphics.Bitmap
import android.net.Uri
import app.animation.LoaderState
import app.framework.utils.Event

class SaveImageCoroutine(
    private val model: FilterViewModel,
    private val bitmap: Bitmap
) {
    suspend fun run() {
        if (model.isAppliedEffectPremium()) {
            model.premiumEvent.value = Event(Unit)
            return
        }
        model.editingSession.updateImage(bitmap)
        // The saved uri is posted to savedUri, and then a default LoaderState is posted to
        // loaderState.
        val uri: Uri = model.editingSession.saveImageWithIntensity(1)
        model.savedUri.value = Event(uri)
        model.loaderState.value = Event(LoaderState())
    }
}
