/*
 * Turns a picked gallery image into a custom backdrop request. It loads the bitmap from the Uri,
 * shrinks it to fit a 1535-pixel square, writes it to the cache as a JPEG, and posts a
 * FeatureRequest to the view model. The request pairs a "custom" FeatureItem, named after the
 * source type, with metadata that holds the cached file's absolute path.
 */
package app.backdrop.ui2

import ai.prinolix.photoeditor.backdrop.feature.custom.BackdropCustomViewModel
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.content.Context
import android.net.Uri
import app.backdrop3.Metadata2
import app.backdrop.data.CustomBackdropMetadata
import app.backdrop3.FeatureRequest
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.framework.utils.loadBitmapAsync
import app.framework.utils.resizeToFit
import app.framework.utils.saveBitmapToCache
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SetGalleryImageJob(
    private val context: Context,
    private val uri: Uri,
    private val viewModel: BackdropCustomViewModel,
    private val sourceType: CustomSourceType
) {

    suspend fun run() {

        // DiskCacheStrategy.NONE tells Glide not to keep this load on disk.
        val btm = loadBitmapAsync(context, uri, DiskCacheStrategy.NONE)

        val resizeBtm = resizeToFit(btm, 1535, 1535)
        // The millisecond clock names the cache file, so each run normally writes a new file
        // instead of reusing an earlier one.
        val filename = "${System.currentTimeMillis()}.jpg"

        val metadata = Metadata2.CustomBackdropMetadata(
            resizeBtm.saveBitmapToCache(context, filename).absolutePath,
            false
        )

        val item = FeatureItem(
            EffectItemType.None,
            FeatureEffect(
                "custom",
                sourceType.name,
                "None",
                CustomBackdropMetadata(false)
            )
        )

        viewModel.mutableState.postValue(
            FeatureRequest(item, metadata)
        )
    }
}
