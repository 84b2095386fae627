/*
 * Turns a picked image URI into a cached JPEG and publishes it as a custom clothes result. The
 * bitmap is loaded, scaled to fit within 1535 by 1535, and saved under a file name built from the
 * current time in milliseconds.
 */
package app.clothes.custom

import ai.prinolix.photoeditor.clothes.feature.custom.ClothesCustomViewModel
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.content.Context
import android.net.Uri
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.framework.utils.loadBitmapAsync
import app.framework.utils.resizeToFit
import app.framework.utils.saveBitmapToCache
import com.bumptech.glide.load.engine.DiskCacheStrategy
import result.ClothesResult
import result.ItemStatus as ClothesSource

suspend fun setGalleryImageCoroutine(
  context: Context,
  uri: Uri,
  viewModel: ClothesCustomViewModel,
  sourceType: CustomSourceType
) {
  val bitmap = loadBitmapAsync(context, uri, DiskCacheStrategy.AUTOMATIC)
    .let { original -> resizeToFit(original, 1535, 1535) }
  val cachedFile = bitmap.saveBitmapToCache(context, "${System.currentTimeMillis()}.jpg")

  // The result carries the source type's name as the effect name, an unlocked CustomPrintMetadata,
  // and the absolute path of the cached file; postValue lets this run off the main thread.
  viewModel.state.postValue(
    ClothesResult(
      FeatureItem(
        EffectItemType.None,
        FeatureEffect(
          "custom",
          sourceType.name,
          "None",
          CustomPrintMetadata(false)
        )
      ),

      ClothesSource.ImageSource(
        cachedFile.absolutePath,
        false
      )
    )
  )
}
