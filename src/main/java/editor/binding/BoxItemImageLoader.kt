/*
 * Turns the item's effect metadata into something Glide can load, then loads it into the image
 * view with a placeholder and transformations. Bundled asset bitmaps and gradients are built here
 * directly, while file paths and thumbs are handed to Glide as they are.
 */
package editor.binding

import ai.ImageTransformation
import ai.ShaderFactory
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.feature.effect.FeatureItem
import app.filter.metadata.ResourceMetadata
import app.filter.metadata.ThumbMetadataImpl
import app.framework.utils.ProgressIndicatorFactory
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import model.metadata.GradientMetadata
import th.DiskCacheStrategy

class BoxItemImageLoader(private val boxItem: FeatureItem, private val imageView: ImageView) {

    @Suppress("DEPRECATION")
    fun load() {
        // The pair is the image source plus whether a progress placeholder should show; sources
        // built here show none.
        val (image, hasProgress) = when (val metadata = boxItem.effectElement.metadata) {
            is ResourceMetadata -> {
                // check whether the image is bundled in the assets
                val assetManager = imageView.context.assets
                // list() gives the entries of the subtitle folder; if the title is not among them,
                // it is a file under metadata.path, e.g. path "/x" with title "a.png" gives
                // "/x/a.png".
                val files = assetManager.list(metadata.subtitle)
                if (files == null || metadata.title !in files) {
                    // actually it is a file path, not an asset path
                    val path = metadata.path
                    "$path${File.separator}${metadata.title}" to true
                } else {
                    // load from asset manager
                    var stream: InputStream? = null
                    try {
                        stream = assetManager.open("${metadata.subtitle}${File.separator}${metadata.title}")
                        val bitmap = BitmapFactory.decodeStream(stream)
                        bitmap to false
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Unit to false
                    } finally {
                        // Runs on success and on failure; stream stays null if open threw.
                        stream?.close()
                    }
                }
            }
            is ThumbMetadataImpl -> metadata.thumb to true
            is GradientMetadata -> {
                val gradient = metadata.gradient
                // Two-colour vertical gradient; parseColor throws IllegalArgumentException on a
                // malformed colour string.
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(gradient.startColor),
                        Color.parseColor(gradient.endColor)
                    )
                ).apply {
                    shape = GradientDrawable.RECTANGLE
                } to false
            }
            else -> null to true
        }
        // Unknown metadata or a bitmap that failed to decode leaves the view untouched.
        if (image == null) return

        val pixelRadius = imageView.resources.getDimensionPixelSize(R.dimen.item_box_radius)

        Glide.with(imageView.context).load(image)
            .diskCacheStrategy(DiskCacheStrategy.d)
            .run {
                // Passing null to placeholder means Glide shows no placeholder.
                val progress = if (hasProgress) ProgressIndicatorFactory.create(imageView.context) else null
                placeholder(progress)
            }
            .transform(ImageTransformation(), ShaderFactory(pixelRadius))
            .into(imageView)
    }
}
