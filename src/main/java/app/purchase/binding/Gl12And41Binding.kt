/*
 * Binds one PackageCardState to a package card: setItem stores the item and sets dirty bit 1,
 * invalidateAll sets bit 2, and the requested rebind runs executeBindings. That pass takes and
 * zeroes the flags under the lock and, if bit 1 or 2 is set, pushes selection state, the two
 * messages, the price and the localized title through PackageBindingAdapters. Views come from
 * eight slots mapped once at construction; the two guideline slots are found by id and only cast.
 */
package app.purchase.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.velvenia.pictroEdit.R
import app.subscription.packages.PackageCardState

class Gl12And41Binding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DetailItemBinding(bindingComponent, root,
    bindings[5] as TextView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?,
    bindings[2] as TextView?
) {
    /**
     * Starts at -1 with all bits set, but the invalidateAll in init replaces it with 2, so the
     * first pass still runs every binding with a null item.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val rootView: View

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds)
    )

    override fun executeBindings() {
        val dirtyFlags: Long
        // Reading and clearing under one lock means a setItem from another thread either lands in
        // this pass or leaves a fresh flag for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: PackageCardState? = item
        var footer: String? = null
        if (item != null) {
            footer = item.price
        }
        var localizedTitle: String? = null

        if ((dirtyFlags and 3L) != 0L) {
            // Context.getString takes a resource id, so item.title is one; with no item the footer
            // text becomes null.
            localizedTitle = if (item != null) footerText.context.getString(item.title) else null
            PackageBindingAdapters.bindSelected(rootView, item)
            PackageBindingAdapters.bindPrimaryMessage(titleText, item)
            PackageBindingAdapters.bindSecondaryMessage(subtitleText, item)
            PackageBindingAdapters.bindSelected(subtitleText, item)
            PackageBindingAdapters.setText(detailText, footer)
            PackageBindingAdapters.bindSelected(detailText, item)
            footerText.text = localizedTitle
            PackageBindingAdapters.bindSelected(footerText, item)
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
        synchronized(this) { mDirtyFlags = 2L }
        requestRebind()
    }

    /**
     * No observable fields are registered, so only setItem and invalidateAll ever mark this
     * binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, objectDataBinding: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (40 == variableId) {
            setItem(variableValue as PackageCardState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: PackageCardState?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(40)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.gl12Percent, 6)
            sViewsWithIds.put(R.id.gl41Percent, 7)
        }
    }

    init {
        bindings[6] as Guideline?
        bindings[7] as Guideline?
        (bindings[0] as ConstraintLayout).tag = null
        rootView = bindings[1] as View
        rootView.tag = null
        titleText.tag = null
        subtitleText.tag = null
        detailText.tag = null
        footerText.tag = null
        // Tags the layout root with this binding so it can be found again from that view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
