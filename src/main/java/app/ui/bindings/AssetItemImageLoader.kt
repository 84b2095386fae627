/*
 * Shows a feature item's preview in an ImageView through Glide. load() takes a corner radius from
 * the item type and a scale type from the metadata class. It then turns the metadata into
 * something Glide can load: a Bitmap decoded from a bundled asset, a joined path string, a name or
 * a thumb. When that value is null, the view is left untouched.
 */
package app.ui.bindings

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureItem
import app.filter.metadata.NamedMetadata
import app.filter.metadata.ResourceMetadata
import app.filter.metadata.ThumbMetadata
import model.metadata.RatioMetadata
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import java.io.File
import java.io.IOException
import java.io.InputStream

class AssetItemImageLoader(
    private val effect: FeatureItem,
    private val imageView: ImageView
) {

    fun load() {

        // Only EndAsset items get a radius; every other type gets 0, so the rounded-corner
        // transform below leaves their corners square.
        val itemRadius = if (effect.type == EffectItemType.EndAsset) {
            imageView.resources.getDimensionPixelOffset(R.dimen.item_none_radius)
        } else {
            0
        }

        imageView.scaleType = when (effect.effectElement.metadata) {
            is RatioMetadata -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER_CROP
        }

        // The result is untyped: a Bitmap, Unit or a String. A null from any branch, including a
        // decode that returns null, ends load() before Glide is called.
        val url = when (val metadata = effect.effectElement.metadata) {
            is ResourceMetadata -> {
                val asset = imageView.context.assets
                // subtitle is used as an asset folder and title as a file inside it; a title
                // missing from that folder falls back to metadata.path joined with title.
                val list = asset.list(metadata.subtitle)
                if (list?.contains(metadata.title) == true) {
                    // Bundled asset: decode it directly, a failed read yields Unit
                    var inputStream: InputStream? = null
                    try {
                        inputStream = asset.open(metadata.subtitle + File.separator + metadata.title)
                        BitmapFactory.decodeStream(inputStream)
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                        Unit
                    } finally {
                        inputStream?.close()
                    }
                } else {
                    metadata.path + File.separator + metadata.title
                }
            }
            is NamedMetadata -> metadata.name
            is ThumbMetadata -> metadata.thumb
            else -> null
        } ?: return

        imageView.context.run {
            // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left
            // radii, so only the right-hand corners get itemRadius.
            Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterCrop(), GranularRoundedCorners(0f, itemRadius.toFloat(), itemRadius.toFloat(), 0f))
                .into(imageView)
        }
    }
}
