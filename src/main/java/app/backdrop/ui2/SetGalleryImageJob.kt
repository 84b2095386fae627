package app.backdrop.ui2

import ai.prinolix.photoeditor.backdrop.feature.custom.BackdropCustomViewModel
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.content.Context
import android.net.Uri
import app.backdrop3.BackdropSource.CustomBackdropMetadata
import app.backdrop3.FeatureRequest
import app.effect.meta.EffectMetadata
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.framework.utils.BitmapScaler
import app.framework.utils.FileUtils
import th.l_2

/**
 * Copies the picked image into a saved JPEG and publishes it as a custom backdrop request.
 */
class SetGalleryImageJob(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: BackdropCustomViewModel,
    private val sourceType: CustomSourceType
) {

    suspend fun run() {

        val btm = BitmapScaler.loadBitmap(context, uri, l_2.e)

        // Bounds the bitmap to 1535 by 1535 before saving, so the stored file size stays capped.
        val resizeBtm = BitmapScaler.resize(btm, 1535, 1535)
        // Named by the current time in milliseconds; two saves in the same millisecond would share
        // a name.
        val filename = "${System.currentTimeMillis()}.jpg"

        val metadata = CustomBackdropMetadata(
            filePath = FileUtils.saveBitmap(context, resizeBtm, filename).absolutePath,
            hasBackdrop = false
        )

        // modelId carries the source type's name, so the request records where the image came
        // from.
        val item = FeatureItem(
            sourceItem = EffectItemType.None,
            data = FeatureEffect(
                categoryId = "custom",
                modelId = sourceType.name,
                itemId = "None",
                metadata = EffectMetadata(false)
            )
        )

        viewModel.mutableState.i(
            FeatureRequest(item, metadata)
        )
    }
}
