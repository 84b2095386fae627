/*
 * Routes a feature request by the kind of its sky metadata, checked against the effect metadata of
 * its feature item. Empty metadata only posts a proceed event. The other kinds build a bitmap or
 * lookup image on the calling thread, then launch the matching apply coroutine on the main
 * dispatcher in viewModelScope.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.metadata.SkyMetadata
import app.metadata.ToneMetadata
import app.sky2.FeatureRequest
import app.sky2.SkyMetadata.SkyToneMetadata as BitmapSkyMetadata
import app.sky2.SkyMetadata.BlendedSkyMetadata
import app.sky2.SkyMetadata.SkyEmptyMetadata
import app.sky2.SkyMetadata.SkyNoneMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.framework.utils.Event

fun SkyViewModel.featureRequest(request: FeatureRequest) {
    val id = request.featureItem
    when (val sky = request.metadata) {
        SkyEmptyMetadata -> {
            proceedEvent.postValue(Event(Unit))
        }

        is BlendedSkyMetadata -> when (id.effectElement.metadata) {
            is SkyMetadata -> {
                // A bitmap that fails to load ends the request silently, as does an effect
                // metadata type that does not match the sky kind.
                val bitmap = sky.assetPath.loadBitmap() ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    ApplySkyCoroutine(this@featureRequest, id, bitmap)
                }
            }

            else -> return
        }

        is BitmapSkyMetadata -> when (id.effectElement.metadata) {
            is ToneMetadata -> {
                // Decoded as RGB_565, then wrapped by skyTemplate into the image that the tone
                // coroutine takes.
                val bitmap = sky.assetPath.loadBitmap(Bitmap.Config.RGB_565) ?: return
                val image = skyTemplate.createImage(bitmap)
                viewModelScope.launch(Dispatchers.Main) {
                    ApplySkyToneCoroutine(this@featureRequest, id, true, image)
                }
            }

            else -> return
        }

        is SkyNoneMetadata -> {
            val image = neutralLookup()
            viewModelScope.launch(Dispatchers.Main) {
                ApplySkyToneNoneCoroutine(this@featureRequest, image, id).run()
            }
        }
    }
}
