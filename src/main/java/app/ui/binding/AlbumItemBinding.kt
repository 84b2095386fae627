/*
 * Binds an album list item. It shows the album name, the media count, a rounded cover from the
 * first media's path and a selection marker, and a root click passes the album to the update
 * callback. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then redoes only the work their masks select.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.click.ClickPositionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import com.velvenia.pictroEdit.R
import events.UpdateCallback
import app.media.model.Album
import app.media.model.Media
import androidx.databinding.adapters.TextViewBindingAdapter
import demo.media.AlbumUiModel
import app.binding.setVisible

class AlbumItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ImageItemBinding(
    bindingComponent, root, bindings[4] as AppCompatImageView, bindings[1] as ShapeableImageView, bindings[2] as AppCompatTextView, bindings[3] as AppCompatTextView), ClickPositionListener.ItemClickHandler {

    /**
     * Both fields are read at click time, so setting imageSource needs no view refresh. If either
     * field is null, the click does nothing.
     */
    override fun onItemClick(i: Int) {
        val updateCallback = imageSource
        val itemState = itemState
        if (updateCallback == null || itemState == null) return
        updateCallback.onUpdate(itemState.album)
    }

    /**
     * Bit 1 is item state, bit 2 is image source and bit 4 is full invalidate. Starting at -1 sets
     * every bit, so the first pass binds everything.
     */
    private var mDirtyFlags: Long = -1L
    private val mCallback: ClickPositionListener
    private val rootLayout: ConstraintLayout

    /**
     * Maps five view slots. Index 0 is the root layout, and indexes 1 to 4 go to the superclass
     * views.
     */
    constructor(
        component: DataBindingComponent?,
        view: View,
    ): this(component, view, mapBindings(component, view, 5, null, null))

    /**
     * Clears the bound views' tags and tags the root with this binding so the binding can be found
     * from the view. invalidateAll then schedules the first full pass.
     */
    init {
        rootLayout = bindings[0] as ConstraintLayout
        imageView.tag = null
        shapedImageView.tag = null
        rootLayout.tag = null
        titleView.tag = null
        subtitleView.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback = ClickPositionListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        var title: String?
        var mediaList: List<Media>?
        var syncTime: Long
        // Reads and clears the bits under the lock. A setter that runs during this pass then adds
        // its bit for the next pass instead of having it lost.
        synchronized(this) {
            syncTime = mDirtyFlags
            mDirtyFlags = 0L
        }
        var isSelected = false
        var mediaBox: Media? = null
        var album: Album? = null
        var imageUrl: String? = null
        val itemState = itemState
        // Mask 5 covers item state and full invalidate. After setItemState alone the flags are 1:
        // 1 and 5 gives 1, so the views refresh, but 1 and 4 gives 0, so the click listener is not
        // set again. Bit 2 alone skips both.
        val syncTime2 = syncTime and 5L
        if (syncTime2 != 0L) {
            if (itemState != null) {
                isSelected = itemState.isSelected
                album = itemState.album
            }
            if (album != null) {
                mediaList = album.mediaList
                title = album.name
            } else {
                mediaList = null
                title = null
            }
            if (mediaList != null) {
                // The cover is the first media (getFromList gives null past the end). A null result leaves imageUrl null.
                mediaBox = getFromList(mediaList, 0)
            }
            if (mediaBox != null) {
                imageUrl = mediaBox.path
            }
        } else {
            title = null
        }
        if (syncTime2 != 0L) {
            setVisible(imageView, isSelected)
            val targetImage = shapedImageView
            // The path is null when there is no album or no cover media with a path.
            val path = imageUrl
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // image, with this dimension as the radius.
            val radius = targetImage.resources.getDimensionPixelSize(R.dimen.color_box_item_margin_top)
            Glide.with(targetImage.context)
                .load(path)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(targetImage)
            TextViewBindingAdapter.setText(titleView, title)
            val items = album?.mediaList
            // The subtitle is the media count as text, for example 12 items gives "12". An empty
            // or missing list shows "0".
            if (!items.isNullOrEmpty()) {
                subtitleView.text = items.size.toString()
            } else {
                subtitleView.text = "0"
            }
        }
        // Only a full invalidate reattaches the listener, because mCallback never changes after
        // init.
        if ((syncTime and 4L) != 0L) {
            rootLayout.setOnClickListener(mCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by bit 4. Both masks in
            // executeBindings include that bit.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for ids it does not handle, so the caller can tell the variable was not set
     * here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            2 -> setItemState(variable as AlbumUiModel?)
            38 -> setImageSource(variable as UpdateCallback?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * ORs in bit 1, so bits that are already pending are kept until the next executeBindings.
     */
    override fun setItemState(itemState: AlbumUiModel?) {
        this.itemState = itemState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    override fun setImageSource(imageSource: UpdateCallback?) {
        this.imageSource = imageSource
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

}
