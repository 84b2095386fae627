/*
 * Binds one option cell: an image view that shows the photo item's icon through Glide, cropped
 * with rounded corners, and that passes the item's option type to the style listener when tapped.
 * Each setter stores its value, ORs in a dirty bit (0x1 photo item, 0x2 style listener) and
 * requests a rebind. invalidateAll sets 0x4. executeBindings then updates only what those bits
 * call for.
 */
package app.databinding3

import sharing.ShareOptionItem
import sharing.ShareOptionListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R
import callback.OnClickListener

class ColorBoxItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ItemIconBinding(bindingComponent, root, os[0] as AppCompatImageView),
    OnClickListener.Listener {
    /**
     * Starts with every bit set, and init's invalidateAll then leaves only 0x4, so a first pass is
     * pending from construction.
     */
    var mDirtyFlags: Long = -1
    val clickListener: OnClickListener

    init {
        iconView.tag = null
        setRootTag(root)
        // This binding creates only one click source, so _internalCallbackOnClick ignores the id.
        clickListener = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 1, null, null)
    ) {
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    // Variable ids come from the generated BR class.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (23 == variableId) {
            setPhotoItem(variable as ShareOptionItem?)
        }
        else if (26 == variableId) {
            setStyleItem(variable as ShareOptionListener?)
        } else {
            // Unknown ids return false so the caller can tell that the variable was not taken.
            variableSet = false
        }
        return variableSet
    }

    override fun setPhotoItem(PhotoItem: ShareOptionItem?) {
        mPhotoItem = PhotoItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    override fun setStyleItem(StyleItem: ShareOptionListener?) {
        mStyleItem = StyleItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing under one lock means a setter running during this pass keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val photoItem = photoItem
        // Mask 0x5 means a photo item change or a full rebind. With no item, the icon value falls
        // back to 0.
        val photoItemIcon = if ((dirtyFlags and 0x5L) != 0L && photoItem != null) {
            photoItem.icon
        } else {
            0
        }
        // Example: setPhotoItem then setStyleItem before a pass leaves 0x3. 0x3 and 0x5 gives 0x1,
        // so the image reloads, while 0x3 and 0x4 gives 0, so the click listener is not set again.
        // A style change alone redraws nothing because the listener is read only on click.
        if ((dirtyFlags and 0x5L) != 0L) {
            val cornerSize = iconView.resources.getDimensionPixelSize(R.dimen.color_box_item_margin_top)
            Glide.with(iconView.context)
                .load(photoItemIcon)
                .transform(CenterCrop(), RoundedCorners(cornerSize))
                .into(iconView)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            this.iconView.setOnClickListener(clickListener)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int) {
        // localize variables for thread safety
        val styleItem = styleItem
        val photoItem = photoItem
        // A tap does nothing until both the listener and the item are set.
        if (styleItem != null && photoItem != null) {
            styleItem.onOptionSelected(photoItem.optionType)
        }
    }

}
