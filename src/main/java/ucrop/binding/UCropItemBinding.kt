/*
 * Data binding for one crop-effect list item. It draws the EvdaLinItem's thumbnail, a half-white
 * overlay when the item is selected, and a background that depends on whether the item is an end
 * item. Container clicks go through an IndexedClickListener to onIndexClick. Dirty bits mark what
 * changed: 0x1 for a new item, 0x2 for a new callback and 0x4 for a full invalidation.
 * executeBindings takes and clears them under the lock.
 */
package ucrop.binding

import ai.prinolix.photoeditor.ucrop.CropEffectAdapter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.click2.IndexedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.velvenia.pictroEdit.R
import evdalin.EvdaLinItem
import evdalin.EvdaLinType

/**
 * The image view is handed to PreviewImageBinding as entry 1 of the mapped array; entry 0 is the
 * container.
 */
class UCropItemBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    _locals: Array<Any?>
) : PreviewImageBinding(_bindingComponent, _root, _locals[1] as AppCompatImageView), IndexedClickListener.ClickHandler {

    val container: FrameLayout = _locals[0] as FrameLayout

    // listeners
    val clickListener = IndexedClickListener(this, 0)

    var mDirtyFlags: Long = -1L

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, null)
    )

    init {
        imageView.setTag(null)
        container.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onIndexClick(position: Int) {
        // callbacks and state are read at click time, so the listener attached once keeps working
        // after later setVariable or setCallback calls.
        callbacks?.onFeatureSelected(state)
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val oldValue = mDirtyFlags
            mDirtyFlags = 0
            oldValue
        }
        val localState = state
        var type: EvdaLinType? = null
        // Mask 0x5 redraws on a new item or a full invalidation but not on a change that only sets
        // bit 0x2.
        if (localState != null && dirtyFlags and 0x5L != 0L) {
            type = localState.type
        }
        if (localState != null && dirtyFlags and 0x5L != 0L) {
            // highlight overlay of a selected item
            val itemType = localState!!.type
            val selected = localState.isSelected
            // A selected EndItem gets a rounded overlay and a selected MiddleItem a flat one.
            // Every other case gets null, which clears an overlay left by a previously bound item.
            val foreground: Drawable? = if (selected && itemType == EvdaLinType.EndItem) {
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        imageView.resources.getColor(R.color.white_50opaque, null),
                        imageView.resources.getColor(R.color.white_50opaque, null)
                    )
                )
                drawable.setShape(GradientDrawable.RECTANGLE)
                val radius = imageView.resources.getDimensionPixelSize(R.dimen.item_none_radius).toFloat()
                // Radii pairs run clockwise from the top-left, so only the top-right and
                // bottom-right corners are rounded.
                drawable.setCornerRadii(floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f))
                drawable
            } else if (selected && itemType == EvdaLinType.MiddleItem) {
                ColorDrawable(imageView.resources.getColor(R.color.white_50opaque, null))
            } else {
                null
            }
            imageView.foreground = foreground

            // thumbnail, with rounded corners for the last item
            val cornerRadius = if (localState.type == EvdaLinType.EndItem) {
                imageView.resources.getDimensionPixelOffset(R.dimen.item_none_radius)
            } else {
                0
            }
            val effect = localState.effectElement
            Log.d("Ucrop binding adapter", "setItemImage: " + effect.thumb)
            Glide.with(imageView.context).load(effect.thumb)
                .transform(CenterCrop(), GranularRoundedCorners(0f, cornerRadius.toFloat(), cornerRadius.toFloat(), 0f))
                .into(imageView)

            // type was read under the same condition as this block, so it always holds the current
            // item's type here.
            when (type) {
                EvdaLinType.EndItem -> container.background =
                    ResourcesCompat.getDrawable(container.resources, R.drawable.bg_end_crop, null)
                else -> container.setBackgroundColor(
                    ResourcesCompat.getColor(container.resources, R.color.grey_level_3, null)
                )
            }
        }
        // The click listener is attached only on a full invalidation, as from init, because the
        // listener object never changes.
        if (dirtyFlags and 0x4L != 0L) {
            this.container.setOnClickListener(this.clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when {
            23 == variableId -> {
                state = variable as EvdaLinItem?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(23)
                requestRebind()
            }
            39 == variableId -> {
                setCallback(variable as CropEffectAdapter.SelectionListener?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x2 is tested by none of executeBindings' masks, so a new callback alone redraws
     * nothing; it is read only when a click arrives.
     */
    fun setCallback(callBack: CropEffectAdapter.SelectionListener?) {
        this.callbacks = callBack
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

}
