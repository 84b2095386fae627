/*
 * Lists demo media thumbnails that come from app assets, using a single view type backed by
 * MediaViewHolder. Each bind sets three overlays from model.state, decodes the thumbnail asset
 * into a Bitmap and passes it to Glide with center crop and a progress placeholder. The holder's
 * click listener handles row taps.
 */
package gallery.adapter

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.framework.utils.getInflater
import app.framework.utils.ProgressIndicatorFactory
import app.media.list.MediaViewHolder
import app.ui.binding.MediaItemBinding
import com.bumptech.glide.Glide
import demo.media.DemoMediaUiModel
import diff2.CategoryDiff
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.IOException
import java.io.InputStream

class DemoMediaAdapter(
    private val onMediaClick: (DemoMediaUiModel) -> Unit
) : ListAdapter<DemoMediaUiModel, RecyclerView.ViewHolder>(CategoryDiff) {

    /**
     * Every position reports type 3, so onCreateViewHolder has no need to check viewType.
     */
    override fun getItemViewType(position: Int) = VIEW_TYPE_MEDIA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaViewHolder(
            MediaItemBinding.inflate(
                parent.getInflater(), parent, false
            ),
            onMediaClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MediaViewHolder).binding.apply {
            when (val model = getItem(position)) {
                is DemoMediaUiModel -> {
                    // State 1 shows the selector only when selectionEnable is also true. For
                    // example, state 1 with selection off hides all three overlays, while states 2
                    // and 3 show progress and download respectively.
                    mediaSelector.visibility =
                        if (model.state == 1 && model.selectionEnable) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    mediaDownload.visibility =
                        if (model.state == 3) View.VISIBLE else View.GONE
                    progressBar.visibility =
                        if (model.state == 2) View.VISIBLE else View.GONE

                    val context = root.context
                    val assetManager = root.context.assets
                    mediaSelector.isSelected = model.isSelected

                    var inputStream: InputStream? = null
                    // Falls back to Unit when the asset can't be read, so Glide still runs
                    val bitmap = try {
                        inputStream = assetManager.open(model.thumbnail)
                        BitmapFactory.decodeStream(inputStream)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Closing in finally releases the asset stream whether decoding succeeded
                        // or threw.
                        inputStream?.close()
                    }
                    Glide.with(context).load(bitmap)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(CenterCrop())
                        .placeholder(ProgressIndicatorFactory.create(context))
                        .into(ivImage)
                    // The listener is set again on every bind, so a recycled row reports its
                    // current model, not an earlier one.
                    root.setOnClickListener { holder.itemClickListener(model) }
                }
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_MEDIA = 3
    }
}
