/*
 * Shows one row per effect in featureItem's list and picks each thumbnail's source at bind time.
 * When the effect's asset name is listed in its localThumbDir asset folder, the file is decoded
 * and handed to Glide; otherwise Glide fetches it from a URL built from the remote base, the item
 * tag and the asset name. Each row gets a click listener that reports the effect, its path or URL,
 * and whether it is local back through onItemClick.
 */
package app.sticker2

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureEffect
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.ProgressIndicatorFactory.create
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import app.secrets.Secrets
import java.io.File
import java.io.IOException
import java.io.InputStream
import com.bumptech.glide.request.RequestOptions
import app.sticker.ImageItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

class StickerListAdapter constructor(
    val featureItem: StickerFeatureItem,
    downloadCallback: (StickerFeatureEffect, String, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called by LocalAssetClickListener and UriClickListener on taps; the Boolean is true for
     * bundled assets and false for remote URLs.
     */
    val onItemClick: (StickerFeatureEffect, String, Boolean) -> Unit = downloadCallback

    override fun getItemCount(): Int {
        return featureItem.stickerFeatureEffectList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, _position: Int) {

        // The cast holds because onCreateViewHolder only creates StickerViewHolder instances.
        val viewHolder = holder as StickerViewHolder
        val position = _position

        val stickerItem = featureItem.stickerFeatureEffectList[position]
        val context = viewHolder.binding.root.context
        val iconView = viewHolder.binding.iconView
        val stickerPath = stickerItem.asset

        // Use the bundled thumbnail when the asset folder has it, otherwise load it remotely
        val localThumbDir = stickerItem.localThumbDir
        val thumbNails = context.assets.list(localThumbDir)
        // Matching is by exact file name; a null listing counts as not local through the elvis.
        val isLocal = thumbNails?.contains(stickerPath) ?: false
        val priority = Priority.HIGH

        if (isLocal) {

            // Example: localThumbDir "thumbs" and asset "a.png" give "thumbs/a.png" with Android's
            // "/" separator.
            val localAssetPath = localThumbDir + File.separator + stickerPath

            var istr: InputStream? = null
            try {
                istr = context.assets.open(localAssetPath)
                // The bitmap is decoded during binding, so Glide receives an in-memory Bitmap
                // rather than the asset path.
                val bitmap = BitmapFactory.decodeStream(istr)

                Glide.with(context).`as`(Drawable::class.java).load(bitmap)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .placeholder(create(iconView.context))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(priority)
                    .into(iconView)

            } catch (e: IOException) {
                // An IOException from opening the asset is only logged; binding continues and the
                // local click listener is still set.
                e.printStackTrace()

            } finally {
                // Closed in finally so the stream is released whether decoding succeeded or threw.
                istr?.close()
            }

            val unTouchedAssetPath = localThumbDir + File.separator + stickerPath
            // Listeners are reset on every bind because a recycled row may have held an item from
            // the other source.
            viewHolder.binding.root.setOnClickListener(
                LocalAssetClickListener(
                    this,
                    stickerItem,
                    unTouchedAssetPath
                )
            )

        } else {

            // Example: tag "hats" and asset "a.png" give Secrets.remoteBaseUrl followed by
            // "/hats/a.png".
            val stickerUri = Secrets.remoteBaseUrl + "/" + featureItem.tag + "/" + stickerPath
            // Remote thumbnails are requested at 200 by 200 pixels with high priority and a
            // spinner placeholder.
            Glide.with(viewHolder.binding.root.context)
                .load(stickerUri)
                .placeholder(create(iconView.context))
                .apply(RequestOptions().override(200, 200))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(priority)
                .into(iconView)

            viewHolder.binding.root.setOnClickListener(
                UriClickListener(
                    this,
                    stickerItem,
                    stickerUri
                )
            )

        }
    }

    /**
     * Inflates a fresh binding without attaching it to parent; RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding =
            ImageItemBinding.inflate(layoutInflater, parent, false)
        return StickerViewHolder(binding)
    }

    inner class StickerViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object

}
