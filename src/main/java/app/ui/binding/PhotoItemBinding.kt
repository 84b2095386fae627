/*
 * Binds a Media item to an image cell with a selection overlay: the media path is loaded into the
 * image, and the overlay's selected state and visibility come from the item. A tap on the image
 * reaches onItemClick through ClickPositionListener and passes the current item to the editorState
 * ResultCallback. Setters mark dirty bits under a lock and request a rebind, and executeBindings
 * consumes the bits. Only item changes and the initial bind touch views.
 */
package app.ui.binding

import app.binding.loadImage
import app.binding.setVisible
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.click.ClickPositionListener
import app.click.ClickPositionListener.ItemClickHandler
import com.velvenia.pictroEdit.R
import events.ResultCallback
import app.media.model.Media

class PhotoItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : DualImageBinding(component, view, os[1] as ImageView, os[2] as ImageView),
    ItemClickHandler {

    // 1: editorState changed, 2: itemModel changed, 4: initial bind (listeners)
    var dirtyFlags: Long = -1
    val container: FrameLayout
    val clickListener: ClickPositionListener

    /**
     * mapBindings finds 3 tagged views: the root FrameLayout in slot 0, and the two images from
     * slots 1 and 2, which go to the superclass.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 3, null, null)
    )

    init {
        imageView.tag = null
        container = os[0] as FrameLayout
        container.tag = null
        selectionView.tag = null
        view.setTag(R.id.dataBinding, this)
        // The single listener uses position 1, and onItemClick ignores the position.
        clickListener = ClickPositionListener(this, 1)
        invalidateAll()
    }

    override fun onItemClick(position: Int) {
        // Both values are read at tap time. The item is passed on even when null, while a null
        // callback makes the tap do nothing.
        val resultCallback = editorState
        val mediaItem = itemModel
        if (resultCallback != null) {
            resultCallback.onResult(mediaItem)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val mediaItem = itemModel
        // Mask 6 is bits 2 and 4: the item changed or this is the initial bind. An editorState
        // change alone, bit 1, updates no views.
        val dirtyFlag6 = dirtyFlags and 6L
        var hasSelection: Boolean
        var mediaUri: String?
        var selectedItem = false
        if (dirtyFlag6 != 0L && mediaItem != null) {
            hasSelection = mediaItem.selectionEnable
            mediaUri = mediaItem.path
            selectedItem = mediaItem.selected
        } else {
            // With a null item, the image gets a null path, the overlay is deselected, and false
            // goes to setVisible.
            hasSelection = false
            mediaUri = null
        }
        if (dirtyFlag6 != 0L) {
            loadImage(imageView, mediaUri, null)
            selectionView.isSelected = selectedItem
            setVisible(selectionView, hasSelection)
        }
        // Bit 4 comes only from invalidateAll, so the listener is attached once.
        if (dirtyFlags and 4L != 0L) {
            imageView.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean =
        when (variableId) {
            8  -> { setEditorState(value as ResultCallback?); true }
            23 -> { setItemModel(value as Media?);            true }
            else -> false
        }

    override fun setEditorState(editorState: ResultCallback?) {
        this.editorState = editorState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    override fun setItemModel(itemModel: Media?) {
        this.itemModel = itemModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(23)
        requestRebind()
    }
}
