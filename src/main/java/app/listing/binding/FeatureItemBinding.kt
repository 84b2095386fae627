/*
 * Binds one FeatureItem to a list row: the thumbnail, label and selection indicator follow the
 * item's selected and applied state, and a tap on the root layout hands the item to the selection
 * listener. Setters record each change as a bit in mDirtyFlags under the object's lock and request
 * a rebind. executeBindings then clears the flags in one locked step and updates only the views
 * those bits cover.
 */
package app.listing.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.setSelected
import app.editor.items.SelectionAdapter
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.ui.click2.IndexedClickListener
import com.velvenia.pictroEdit.R
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import thumbnail.ThumbnailBindingAdapter

class FeatureItemBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FeatureItemBindingBase(
    root,
    bindings[3] as AppCompatImageView,
    bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatTextView,
    dataBindingComponent,
), IndexedClickListener.ClickHandler {

    /**
     * Bit 1 marks a new item, bit 2 a new listener and bit 4 a full rebind; the starting value -1
     * sets every bit until the init block's invalidateAll narrows it to 4.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val mboundView0androidViewViewOnClickListener: IndexedClickListener?

    constructor(dataBindingComponent: DataBindingComponent?, root: View) :
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null))

    init {
        selectionIndicator.setTag(null)
        featureThumbnail.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        featureLabel.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Routes root-layout clicks back to onIndexClick, which ignores the index 1 carried here.
        mboundView0androidViewViewOnClickListener = IndexedClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The item and listener are read at click time, so a listener change needs no view update; a
     * click with a listener but no item throws at the !! check.
     */
    override fun onIndexClick(index: Int) {
        val featureItem = mFeatureItem
        val featureListener = mFeatureListener
        if (featureListener != null) {
            featureListener.onItemSelected(featureItem!!)
        }
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock before any view work, so a change that
        // arrives during the updates below sets a fresh bit for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val featureItem = mFeatureItem
        // bit 1: feature item changed, bit 4: full rebind
        val featureItemDirty = dirtyFlags and 5L
        var name: String? = null
        var isSelected = false
        // A listener-only change (flags 2) masks to 0 and skips all view work, while flags 1 or 4
        // both pass.
        if (featureItemDirty != 0L) {
            var effectElement: FeatureEffect? = null
            if (featureItem != null) {
                isSelected = featureItem.isSelected
                effectElement = featureItem.effectElement
            }
            if (effectElement != null) {
                name = effectElement.name
            }
        }
        if (featureItemDirty != 0L) {
            val view: View = selectionIndicator
            // A non-null item is required whenever bit 1 or 4 is set, including the first pass
            // after construction.
            view.isActivated = featureItem!!.isApplied
            view.isSelected = featureItem.isSelected
            ThumbnailBindingAdapter.setFeatureThumbnail(featureThumbnail, featureItem)
            setSelected(featureThumbnail, isSelected)
            TextBindingAdapter.setText(featureLabel, name)
            setSelected(featureLabel, isSelected)
        }
        // The click listener is attached only on a full rebind, because the same
        // IndexedClickListener instance is kept for the binding's lifetime.
        if ((dirtyFlags and 4L) != 0L) {
            rootLayout.setOnClickListener(mboundView0androidViewViewOnClickListener)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 23 stores the item and sets bit 1, id 39 goes through setFeatureListener, and any other
     * id returns false to report it was not handled.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet = true
        if (23 == variableId) {
            mFeatureItem = variable as FeatureItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else if (39 != variableId) {
            return false
        } else {
            setFeatureListener(variable as SelectionAdapter.SelectionListener?)
        }
        return variableSet
    }

    fun setFeatureListener(selectionListener: SelectionAdapter.SelectionListener?) {
        mFeatureListener = selectionListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }
}
